/*
 * Parses a packet of item records: a header, a short count at byte 16, two unread bytes and
 * 44-byte ItemEntry records from byte 20. The public constructor keeps the input buffer for
 * getData.
 */
package com.wellebex.item;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;
import com.wellebex.protocol.Header2;
import com.wellebex.protocol.Packet;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class ItemIndex extends Packet {
	private short count;
	ArrayList<ItemEntry> items;
	private byte[] rawBytes;

	public ItemIndex(byte[] bytes)
			throws UnsupportedEncodingException {
		this(bytes, 0);
		this.rawBytes = bytes;
	}

	private ItemIndex(byte[] bytes, int offset)
			throws UnsupportedEncodingException {
		this.header = new Header2(bytes, (byte) 0);
		this.count = ByteCodec2.readShort(bytes, 16);
		offset = offset + 16 + 2 + 2;
		// A negative count, or one needing more bytes than remain after byte 20, throws before any
		// entry is parsed; e.g. 108 bytes fit at most 2 entries.
		if (this.count < 0 || this.count > (bytes.length - offset) / 44) {
			throw new IllegalArgumentException("Invalid record count: " + this.count);
		}
		this.items = new ArrayList<ItemEntry>(this.count);
		for (int i = 0; i < this.count; i++) {
			ItemEntry entry = new ItemEntry(bytes, offset);
			offset += 44;
			this.items.add(entry);
		}
	}

	public final ArrayList<ItemEntry> getItems() {
		return this.items;
	}

	@Override
	public final byte[] getData() {
		return this.rawBytes;
	}
}
