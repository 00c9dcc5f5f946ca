package com.wellebex.sdk.protocol.minute;

import com.wellebex.protocol.Packet;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

import java.util.ArrayList;
import java.util.List;

/**
 * Minute chart reply: the 16-byte header, the date (yyyyMMdd) and time (HHmm) of the data, a short
 * with the number of minutes and a reserved short, then the minutes ({@link TickEntry}).
 */
public class TickDecoder extends Packet {
	private final int date;
	private final int time;
	private final List<TickEntry> ticks = new ArrayList<TickEntry>();

	public TickDecoder(byte[] bytes) {
		super(bytes);
		int offset = 16;
		this.date = ByteCodec2.readInt(bytes, offset);
		this.time = ByteCodec2.readInt(bytes, offset + 4);
		int count = ByteCodec2.readShort(bytes, offset + 8);
		offset += 12;
		for (int i = 0; i < count && offset + TickEntry.SIZE <= bytes.length; i++) {
			ticks.add(new TickEntry(bytes, offset));
			offset += TickEntry.SIZE;
		}
	}

	public final int getDate() {
		return date;
	}

	public final int getTime() {
		return time;
	}

	public final List<TickEntry> getTicks() {
		return ticks;
	}
}
