package com.wellebex.protocol.message.quote.response;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.StockInfo;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

/**
 * One security of the quote board reply: the 8-byte key, then 32 values of 4 bytes each
 * (little-endian ints, in the order of the fields below; the two timestamps unsigned; the previous
 * close and settlement floats, the prices that QuoteView hands on unscaled), then the
 * security's {@link StockInfo} block, whose first short gives its length.
 */
public class QuoteEntry {
	private static final int VALUES = 32;

	private final SecurityKey key;
	private final int[] v = new int[VALUES];
	private final StockInfo currentInfo;
	private final int size;

	public QuoteEntry(byte[] bytes, int offset) {
		int start = offset;
		this.key = new SecurityKey(bytes, offset);
		offset += 8;
		for (int i = 0; i < VALUES; i++) {
			v[i] = ByteCodec2.readInt(bytes, offset);
			offset += 4;
		}
		this.currentInfo = new StockInfo(bytes, offset);
		offset += Math.max(2, currentInfo.getSize());
		this.size = offset - start;
	}

	/** bytes this entry takes */
	public final int getSize() {
		return size;
	}

	public final SecurityKey getKey() {
		return key;
	}

	public final StockInfo getCurrentInfo() {
		return currentInfo;
	}

	public final String getSymbolName() {
		return currentInfo.getName();
	}

	public final String getDescription() {
		return currentInfo.getName();
	}

	public final float getLastPrice() {
		return v[0];
	}

	public final float getOpenPrice() {
		return v[1];
	}

	public final float getHighPrice() {
		return v[2];
	}

	public final float getHighValue() {
		return v[2];
	}

	public final float getLowValue() {
		return v[3];
	}

	public final float getClosePrice() {
		return v[4];
	}

	public final float getPreClose() {
		return Float.intBitsToFloat(v[5]);
	}

	public final float getAveragePrice() {
		return v[6];
	}

	public final float getPreAveragePrice() {
		return v[7];
	}

	public final long getTotalVolume() {
		return v[8] & 0xFFFFFFFFL;
	}

	public final long getTotalTurnover() {
		return v[9] & 0xFFFFFFFFL;
	}

	public final float getVolumeValue() {
		return v[10];
	}

	public final float getBuyVolume() {
		return v[11];
	}

	public final float getSellVolume() {
		return v[12];
	}

	public final float getMaxPrice() {
		return v[13];
	}

	public final float getUpperLimit() {
		return v[14];
	}

	public final float getLowerLimit() {
		return v[15];
	}

	public final float getSettle() {
		return v[16];
	}

	public final float getPreSettle() {
		return Float.intBitsToFloat(v[17]);
	}

	public final float getOpenInterest() {
		return v[18];
	}

	public final float getPreOpenInterest() {
		return v[19];
	}

	public final float getNominalValue() {
		return v[20];
	}

	public final float getNominalRatio() {
		return v[21];
	}

	public final int getQuoteCount() {
		return v[22];
	}

	public final int getTradeCount() {
		return v[23];
	}

	public final int getDealCount() {
		return v[24];
	}

	public final int getLevelCount() {
		return v[25];
	}

	public final int getDecimalScale() {
		return v[26];
	}

	public final int getSequence() {
		return v[27];
	}

	public final long getTimestamp() {
		return v[28] & 0xFFFFFFFFL;
	}

	public final long getExtraTimestamp() {
		return v[29] & 0xFFFFFFFFL;
	}
}
