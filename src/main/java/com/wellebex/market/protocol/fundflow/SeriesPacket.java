package com.wellebex.market.protocol.fundflow;

import com.wellebex.protocol.Packet;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

import java.util.ArrayList;
import java.util.List;

/**
 * Fund-flow reply: the 16-byte header, a short with the number of securities and a reserved
 * short, then the series ({@link SeriesEntry}).
 */
public final class SeriesPacket extends Packet {
	private final List<SeriesEntry> entries = new ArrayList<SeriesEntry>();

	public SeriesPacket(byte[] bytes) {
		super(bytes);
		int offset = 16;
		int count = ByteCodec2.readShort(bytes, offset);
		offset += 4;
		for (int i = 0; i < count && offset + SeriesEntry.SIZE <= bytes.length; i++) {
			entries.add(new SeriesEntry(bytes, offset));
			offset += SeriesEntry.SIZE;
		}
	}

	public final List<SeriesEntry> getEntries() {
		return entries;
	}
}
