/*
 * Decodes an index snapshot record into the inherited RealTimeData fields plus its own offsets,
 * times and two arrays of five Spans. Outside version 64, an extra 4-byte average price follows
 * the first timestamp, which is why getRecordLength reports 136 rather than 132. After parsing,
 * the first primary and secondary spans fill the inherited bid and ask fields.
 */
package com.wellebex.index2;

import com.wellebex.core.util.data.binary.codec.ByteCodec;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;
import com.wellebex.net.connection.ConnectionManager;

public final class IndexHeader extends RealTimeData {
	private long version;

	private long dataOffset;
	private long dataLength;

	private long indexOffset;
	private long firstTimestamp;
	private long lastTimestamp;
	private long endTime;
	/**
	 * Each array holds five Spans of 8 bytes each, so the two together take 80 bytes.
	 */
	private final int slotCount = 5;
	private Span primarySlots[] = new Span[slotCount];
	private Span secondarySlots[] = new Span[slotCount];

	public IndexHeader(byte[] source, int start) {
		
		date = ByteCodec.readInt(source, start);
		start += 4;	//4
		time = ByteCodec.readInt(source, start);
		start += 4;	//8
		sequence = ByteCodec.readInt(source, start);
		start += 4;	//12
		channel = ByteCodec.readInt(source, start);
		start += 4;	//16
		timestamp = ByteCodec.readUnsignedInt(source, start);
		start += 4;	//20
		firstTimestamp = ByteCodec.readUnsignedInt(source, start);
		start += 4;	//24
		
		// This optional field shifts every later offset by 4. getRecordLength reads the version
		// again, so the version must stay the same between parsing and that call, or a caller's
		// cursor will be misaligned.
		if(ConnectionManager.getInstance().getVersion() != 64) {	//非64位环境此处要多出4bytes数据
			averagePrice = ByteCodec2.readInt(source,start);	//option 4bytes
			start += 4;
		}		
		
		for (int i = 0; i < slotCount; i++) {
			primarySlots[i] = new Span(source, start);
			start += 8;
		}	//primarySlot 5*8byets
		
		for (int i = 0; i < slotCount; i++) {
			secondarySlots[i] = new Span(source, start);
			start += 8;
		}	// secondarySlot 5*8bytes
		
		dataOffset = ByteCodec.readInt(source, start);
		start += 4;
		
		dataLength = ByteCodec.readInt(source, start);
		start += 4;
		
		indexOffset = ByteCodec.readInt(source, start);	//indexOffset 4bytes
		start += 4;
		
		lastTimestamp = ByteCodec.readUnsignedInt(source, start);
		start += 4;
		endTime = ByteCodec.readUnsignedInt(source, start);	//endTime 4bytes
		start += 4;
		version = ByteCodec.readInt(source, start);	//version 4bytes
		start += 4;
		// The last 4 bytes go into the inherited category field. Under version 64 the fields read
		// so far span exactly 132 bytes: 24 + 80 + 7 × 4.
		category = ByteCodec.readInt(source, start);	//lastValue 4bytes
		
		// Ask level one takes the first secondary span's start as price and its end as volume; bid
		// level one does the same with the first primary span.
		super.ask1Price = (int) secondarySlots[0].getStart();
		super.ask1Volume = (int) secondarySlots[0].getEnd();
		super.bid1Price = (int) primarySlots[0].getStart();
		super.bid1Volume = (int) primarySlots[0].getEnd();
	}

	@Override
	public int getRecordLength() {
		return ConnectionManager.getInstance().getVersion() != 64 ? 136 : 132;
	}

	/**
	 * @return the firstTimestamp
	 */
	public long getFirstTimestamp() {
		return firstTimestamp;
	}

	/**
	 * @return the primarySlots
	 */
	public Span[] getPrimarySlots() {
		return primarySlots;
	}

	/**
	 * @return the secondarySlots
	 */
	public Span[] getSecondarySlots() {
		return secondarySlots;
	}

	/**
	 * @return the dataOffset
	 */
	public long getDataOffset() {
		return dataOffset;
	}

	/**
	 * @return the dataLength
	 */
	public long getDataLength() {
		return dataLength;
	}

	/**
	 * @return the indexOffset
	 */
	public long getIndexOffset() {
		return indexOffset;
	}

	/**
	 * @return the endTime
	 */
	public long getEndTime() {
		return endTime;
	}

	public long getLastTimestamp() {
		return lastTimestamp;
	}
}
