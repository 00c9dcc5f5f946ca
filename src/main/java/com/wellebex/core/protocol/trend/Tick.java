/*
 * Decodes one intraday record from a byte buffer: a short kind, two single bytes, then unsigned
 * 4-byte positions. In the 28-byte multi-market layout the end position is read as an 8-byte long
 * instead. Callers may overwrite the end position afterwards through setEndTick.
 */
package com.wellebex.core.protocol.trend;

import com.wellebex.core.util.data.binary.codec.ByteCodec;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

/**
 * 分时数据。
 * 
 */
public final class Tick {
	/**
	 * 所在的区
	 */
	private short kind;
	/**
	 * 是否为闪烁点
	 */
	private byte flag;
	/**
	 * 上颜色，下颜色
	 */
	private byte state;
	/**
	 * 价格数据的起始位置。闭区间。
	 */
	private long startTick;
	/**
	 * 价格数据的结束位置。开区间。
	 */
	private long endTick;
	/**
	 * 浮动曲线价格的结束位置。开区间。
	 */
	private long peakTick;
	/**
	 * 限价的结束位置。开区间。
	 */
	private long limitTick;
	/**
	 * 前收盘的结束位置。开区间。
	 */
	private long closeTick;

	/**
	 * Reads 2+1+1+4 bytes, then 8 or 4 bytes for the end position, then 4 each for peak, limit and
	 * close: 28 or 24 bytes in total. The buffer must hold that many bytes from offset.
	 */
	public Tick(byte[] buffer, int offset, boolean isSupportMultiMarket) {
		kind = ByteCodec2.readShort(buffer, offset);
		offset += 2;

		flag = buffer[offset];
		offset += 1;

		state = buffer[offset];
		offset += 1;

		startTick = ByteCodec2.readUnsignedInt(buffer, offset);
		offset += 4;

		if (isSupportMultiMarket) {
			endTick = ByteCodec.readLong(buffer, offset);
			offset += 8;
		} else {
			endTick = ByteCodec2.readUnsignedInt(buffer, offset);
			offset += 4;
		}

		peakTick = ByteCodec2.readUnsignedInt(buffer, offset);
		offset += 4;

		limitTick = ByteCodec2.readUnsignedInt(buffer, offset);
		offset += 4;

		// A start above the limit forces flag to 1 whatever byte was read; for example, start 500
		// with limit 400.
		if (startTick > limitTick) {
			flag = (byte) 1;
		}

		closeTick = ByteCodec2.readUnsignedInt(buffer, offset);
		offset += 4;

	}

	/**
	 * @return the kind
	 */
	public short getKind() {
		return kind;
	}

	/**
	 * @param endTick
	 *            the endTick to set
	 */
	public void setEndTick(long endTick) {
		this.endTick = endTick;
	}

	/**
	 * @return the startTick
	 */
	public long getStartTick() {
		return startTick;
	}

	/**
	 * @return the endTick
	 */
	public long getEndTick() {
		return endTick;
	}

	/**
	 * @return the period
	 */
	public long getPeriod() {
		return peakTick;
	}

	/**
	 * @return the limitTick
	 */
	public long getLimitTick() {
		return limitTick;
	}

}
