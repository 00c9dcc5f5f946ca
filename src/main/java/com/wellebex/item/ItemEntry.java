/*
 * Decodes one 44-byte item record laid out as name 24, security key 8, start 4, length 4 and flags
 * 4, and exposes the key.
 */
package com.wellebex.item;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;
import com.wellebex.protocol.SecurityKey;

import java.io.UnsupportedEncodingException;

public final class ItemEntry {

	private String name;
	private SecurityKey key;
	private int start;
	private int length;
	private int flags;
	/**
	 * Field initialisers run before the constructor body, so parse sees this charset already set.
	 */
	private String encoding = "UTF-8";

	public ItemEntry(byte[] bytes, int offset)  throws UnsupportedEncodingException{
			parse(bytes, offset);
		
	}

	private void parse(byte[] bytes, int offset) throws UnsupportedEncodingException {
		int i = 0;
		// the name field is 24 bytes, zero-terminated unless full
		for (i = 0; i < 24; i++) {
			if (bytes[(offset + i)] == 0)
				break;
		}
		this.name = new String(bytes, offset, i, this.encoding);
		// Moves past the full name field even when the text ended earlier.
		offset += 24;
		this.key = new SecurityKey(bytes, offset);
		offset += 8;
		this.start = ByteCodec2.readInt(bytes, offset);
		offset += 4;
		this.length = ByteCodec2.readInt(bytes, offset);
		offset += 4;
		this.flags = ByteCodec2.readInt(bytes, offset);
	}

	public final SecurityKey getKey() {
		return this.key;
	}
}
