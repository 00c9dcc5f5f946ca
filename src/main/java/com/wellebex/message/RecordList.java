/*
 * Parses a response holding a 16-byte header, an entry count and a header size, then that many
 * QuotePacket entries laid end to end. Each entry moves the cursor forward by its own size.
 * findEntry scans the entries in order for a key match.
 */
package com.wellebex.message;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;
import com.wellebex.index2.QuotePacket;
import com.wellebex.protocol.Header2;
import com.wellebex.protocol.Packet;
import com.wellebex.protocol.SecurityKey;

import java.util.ArrayList;

public final class RecordList extends Packet {
	private short entryCount;
	private short headerSize;

	private ArrayList<QuotePacket> entries;

	public RecordList(byte[] source) throws Exception {
		this(source, 0);
	}

	private RecordList(byte[] source, int start) throws Exception {
		header = new Header2(source, (byte) 0);
		start += 16;

		entryCount = ByteCodec2.readShort(source, start);
		start += 2;
		headerSize = ByteCodec2.readShort(source, start);
		start += 2;

		entries = new ArrayList<QuotePacket>(Math.max(0, entryCount));
		// Stops once the cursor reaches the buffer end, so a count larger than the data yields
		// fewer entries. A zero or negative count yields an empty list.
		for (int index = 0; index < entryCount && start < source.length; index++) {
			QuotePacket entry = new QuotePacket(source, start);

			start += entry.getSize();

			entries.add(entry);
		}
	}
	
	/**
	 * 查找一支股票
	 */
	public QuotePacket findEntry(SecurityKey key) {
		QuotePacket entry = null;

		if (key == null) {
			return null;
		}

		if (entries == null || entries.size() <= 0) {
			return null;
		}

		for (int i = 0; i < entries.size(); i++) {
			entry = entries.get(i);
			// Returns the first match in list order, so a later duplicate is never returned.
			if (key.matches(entry.getHeader())) {
				return entry;
			}
		}

		return null;
	}

	/**
	 * @return the entries
	 */
	public ArrayList<QuotePacket> getEntries() {
		return entries;
	}
}
