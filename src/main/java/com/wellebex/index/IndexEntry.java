/*
 * Decodes one 84-byte index entry: key 8, name 24, start 4, length 4, end key 8, title 24, count
 * 4, flags 4 and a final int. Name and title are decoded with the caller's charset, so an unknown
 * charset name throws.
 */
package com.wellebex.index;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;
import com.wellebex.protocol.SecurityKey;

import java.io.UnsupportedEncodingException;

public final class IndexEntry {

	private SecurityKey key;
	private String name;
	private String title;
	private int flags;
	private int start;
	private int count;
	private int length;
	private SecurityKey endKey;
	public IndexEntry(byte[] bytes, int offset, String charset)
			throws UnsupportedEncodingException {
		this.key = new SecurityKey(bytes, offset);
		offset += 8;
		int i;
		// Text runs to the first zero byte within the 24-byte field, or all 24 bytes if there is
		// none, so a field starting with zero yields an empty string.
		for (i = 0; i < 24; i++) {
			if (bytes[(offset + i)] == 0) {
				break;
			}
		}
		this.name = new String(bytes, offset, i, charset);
		// Skips the whole field wherever the text ended.
		offset += 24;
		this.start = ByteCodec2.readInt(bytes, offset);
		offset += 4;
		this.length = ByteCodec2.readInt(bytes, offset);
		offset += 4;
		this.endKey = new SecurityKey(bytes, offset);
		offset += 8;
		for (i = 0; i < 24; i++) {
			if (bytes[(offset + i)] == 0) {
				break;
			}
		}
		this.title = new String(bytes, offset, i, charset);
		offset += 24;
		this.count = ByteCodec2.readInt(bytes, offset);
		offset += 4;
		this.flags = ByteCodec2.readInt(bytes, offset);
		this.extra = ByteCodec2.readInt(bytes, offset + 4);
	}

	public final SecurityKey getKey() {
		return this.key;
	}

	public final String getName() {
		return this.name;
	}

	public final int getLength() {
		return this.length;
	}

	public final SecurityKey getEndKey() {
		return this.endKey;
	}

	public final String getTitle() {
		return this.title;
	}

	public final int getFlags() {
		return this.flags;
	}


	private int extra;
}
