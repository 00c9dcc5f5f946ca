/*
 * Parses one security of a quote board reply from a shared byte array at a given offset and
 * records how many bytes it used, so a caller can step from entry to entry. The constructor reads
 * the key, then the 32 raw ints, then the StockInfo block. The getters only reinterpret those
 * ints: most widen an int to float by value, two read float bits, and four read unsigned.
 */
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
	/**
	 * 32 four-byte values, 128 bytes in all, follow the 8-byte key.
	 */
	private static final int VALUES = 32;

	private final SecurityKey key;
	private final int[] values = new int[VALUES];
	private final StockInfo currentInfo;
	private final int size;

	/**
	 * offset must point at the entry's key; bytes must hold the 136 bytes of key and values plus
	 * the StockInfo block after them.
	 */
	public QuoteEntry(byte[] bytes, int offset) {
		int start = offset;
		this.key = new SecurityKey(bytes, offset);
		offset += 8;
		for (int i = 0; i < VALUES; i++) {
			values[i] = ByteCodec2.readInt(bytes, offset);
			offset += 4;
		}
		this.currentInfo = new StockInfo(bytes, offset);
		// At least 2 bytes are skipped even when the block reports a smaller size: a block sized 0
		// gives an entry of 8 + 128 + 2 = 138 bytes, and one sized 20 gives 156.
		offset += Math.max(2, currentInfo.getSize());
		// The size is counted from the entry's own start, so it holds wherever in the array the
		// entry sits.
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

	/**
	 * getSymbolName and getDescription both return the StockInfo name.
	 */
	public final String getSymbolName() {
		return currentInfo.getName();
	}

	public final String getDescription() {
		return currentInfo.getName();
	}

	public final float getLastPrice() {
		// The int is widened to float by value, not reinterpreted, so a raw 12345 reads as 12345.0
		// with no price scale applied.
		return values[0];
	}

	public final float getOpenPrice() {
		return values[1];
	}

	public final float getHighPrice() {
		return values[2];
	}

	/**
	 * Same value as getHighPrice, under a second name.
	 */
	public final float getHighValue() {
		return values[2];
	}

	public final float getLowValue() {
		return values[3];
	}

	public final float getClosePrice() {
		return values[4];
	}

	public final float getPreClose() {
		// Here the bits are reinterpreted as an IEEE float: a raw 0x3F800000 reads as 1.0.
		return Float.intBitsToFloat(values[5]);
	}

	public final float getAveragePrice() {
		return values[6];
	}

	public final float getPreAveragePrice() {
		return values[7];
	}

	public final long getTotalVolume() {
		// Masked to read as unsigned: a raw -1 gives 4294967295 instead of -1.
		return values[8] & 0xFFFFFFFFL;
	}

	public final long getTotalTurnover() {
		return values[9] & 0xFFFFFFFFL;
	}

	public final float getVolumeValue() {
		return values[10];
	}

	public final float getBuyVolume() {
		return values[11];
	}

	public final float getSellVolume() {
		return values[12];
	}

	public final float getMaxPrice() {
		return values[13];
	}

	public final float getUpperLimit() {
		return values[14];
	}

	public final float getLowerLimit() {
		return values[15];
	}

	public final float getSettle() {
		return values[16];
	}

	public final float getPreSettle() {
		// Reinterpreted from its bits like the previous close, not widened by value.
		return Float.intBitsToFloat(values[17]);
	}

	public final float getOpenInterest() {
		return values[18];
	}

	public final float getPreOpenInterest() {
		return values[19];
	}

	public final float getNominalValue() {
		return values[20];
	}

	public final float getNominalRatio() {
		return values[21];
	}

	public final int getQuoteCount() {
		return values[22];
	}

	public final int getTradeCount() {
		return values[23];
	}

	public final int getDealCount() {
		return values[24];
	}

	public final int getLevelCount() {
		return values[25];
	}

	/**
	 * Returned as the raw int; none of the price getters here apply it.
	 */
	public final int getDecimalScale() {
		return values[26];
	}

	public final int getSequence() {
		return values[27];
	}

	public final long getTimestamp() {
		// Both timestamps are masked to unsigned, so values past the int maximum stay positive.
		return values[28] & 0xFFFFFFFFL;
	}

	public final long getExtraTimestamp() {
		return values[29] & 0xFFFFFFFFL;
	}
}
