/*
 * Parses a pushed packet of intraday ticks: a 16-byte header, an entry count, then Tick records of
 * 24 or 28 bytes each. The record size is chosen from the connection version and the header's
 * market. Each tick's end value is then rewritten as its difference from the previous tick's raw
 * end value.
 */
package com.wellebex.core.protocol.trend;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.protocol.Header2;
import com.wellebex.protocol.Packet;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时推送分时数据的报文
 * 
 */
public final class RecordTable extends Packet {
	private int entryCount;
	private List<Tick> entries;

	public RecordTable(byte[] buffer) {
		this(buffer, 0);
	}

	private RecordTable(byte[] buffer, int pos) {
		header = new Header2(buffer, (byte) 0);

		pos += 16;
		
		// The count is read as a short, but the cursor moves 4 bytes past it, so records begin at
		// offset 20.
		entryCount = ByteCodec2.readShort(buffer, pos);
		pos += 4;

		// 判断分时记录是否为28字节格式
		boolean isSupportMultiMarket = true;
		if (ConnectionManager.getInstance().getVersion() == 64 && header != null) {
			int market = header.getKey().getType() & 0xff00;
			// Under version 64, the three listed markets always get 28-byte records. Market 0 gets
			// them only when the bytes after offset 20 divide into exactly entryCount records of
			// 28 bytes.
			if (market != 4352 && market != 4608 && market != 4864
					&& (market != 0 || (buffer.length - 20) / 28 != entryCount)) {
				isSupportMultiMarket = false;
			}
		} else {
			isSupportMultiMarket = false;
		}
		int sizeFlag = isSupportMultiMarket ? 28 : 24;
		int available = Math.max(0, (buffer.length - pos) / sizeFlag);
		// A declared count of 10 with 50 bytes left at 24 bytes each yields 2 entries; a negative
		// count yields none.
		entryCount = Math.max(0, Math.min(entryCount, available));
		entries = new ArrayList<Tick>(entryCount);
		
		long tmp = 0;
		for (int index = 0; index < entryCount; index++) {
			Tick dayTable = new Tick(buffer, pos, isSupportMultiMarket);
			pos += sizeFlag;
			long endTick = dayTable.getEndTick();
			// A raw end of 150 after a raw 100 becomes 50; the first record keeps its raw value.
			dayTable.setEndTick(dayTable.getEndTick() - tmp);
			entries.add(dayTable);
			tmp = endTick;
		}
	}

	public List<Tick> getEntries() {
		return entries;
	}

	@Override
	public byte[] getData() {
		return data;
	}

}
