package com.wellebex.protocol.message.quote.response;

import com.wellebex.protocol.Packet;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

import java.util.ArrayList;
import java.util.List;

/**
 * Quote board reply: the 16-byte header, a short with the number of entries and a reserved short,
 * then the entries ({@link QuoteEntry}), each as long as it says.
 */
public final class QuoteResponse extends Packet {
	private final List<QuoteEntry> entries = new ArrayList<QuoteEntry>();

	public QuoteResponse(byte[] bytes) {
		super(bytes);
		int offset = 16;
		int count = ByteCodec2.readShort(bytes, offset);
		offset += 4;
		for (int i = 0; i < count && offset + 8 + 128 + 2 <= bytes.length; i++) {
			QuoteEntry entry = new QuoteEntry(bytes, offset);
			offset += entry.getSize();
			entries.add(entry);
		}
	}

	public final List<QuoteEntry> getEntries() {
		return entries;
	}

	public final QuoteEntry findEntry(SecurityKey key) {
		if (key == null) {
			return null;
		}
		for (QuoteEntry entry : entries) {
			if (entry.getKey() != null && entry.getKey().matches(key)) {
				return entry;
			}
		}
		return null;
	}
}
