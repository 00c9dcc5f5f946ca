/*
 * Parses a packet of intraday ticks: a 16-byte header, a 2-byte record count, a 2-byte entry
 * count, then Tick records of 24 or 28 bytes. The record count, not the entry count, bounds the
 * loop. Each tick's end value is rewritten from the previous tick's raw end value.
 */
package com.wellebex.core.protocol.trend;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.protocol.Header2;
import com.wellebex.protocol.Packet;

import java.util.ArrayList;
import java.util.List;

public final class SimpleTable extends Packet { 
	private short entryCount;
	private List<Tick> entries;

	public SimpleTable(byte[] source) {
		this(source, 0);
	}

	private SimpleTable(byte[] source, int start) {
		header = new Header2(source, (byte) 0);
		start += 16;
		//recordSize
		short recordSize = ByteCodec2.readShort(source, start);
		start += 2;
		//entryCount
		entryCount = ByteCodec2.readShort(source, start);
		start += 2;

		entries = new ArrayList<Tick>();

		// 判断分时记录是否为28字节格式
		boolean isSupportMultiMarket;
		if (ConnectionManager.getInstance().getVersion() == 64) {
			if (header != null) {
				int market = header.getKey().getType() & 0xff00;
				// Here the 28-byte form depends only on version 64 and the three listed markets;
				// market 0 stays at 24 bytes.
				if (market != 4352 && market != 4608 && market != 4864) {
					isSupportMultiMarket = false;
				} else {
					isSupportMultiMarket = true;
				}
			} else {
				isSupportMultiMarket = false;
			}
		} else {
			isSupportMultiMarket = false;
		}
		//一条分时包数据的size
		int sizeFlag = isSupportMultiMarket ? 28 : 24;
		int available = Math.max(0, (source.length - start) / sizeFlag);
		// Caps the loop at the complete records present: a 120-byte packet leaves 100 bytes after
		// offset 20, which allows 4 records of 24 bytes.
		if (recordSize > available) {
			recordSize = (short) available;
		}
		
		long tmp = 0;
		for (int index = 0; index < recordSize; index++) {
			// 添加一条分时数据
			Tick tick = new Tick(source, start, isSupportMultiMarket);
			long endTick = tick.getEndTick();
			// Stores the previous raw end minus this raw end. Raw values 100 then 150 give -100
			// for the first tick and -50 for the second.
			tick.setEndTick(tmp - tick.getEndTick());
			entries.add(tick);
			start += sizeFlag;
			tmp = endTick;
		} 
	}

	/**
	 * @return the entries
	 */
	public List<Tick> getEntries() {
		return entries;
	}

}
