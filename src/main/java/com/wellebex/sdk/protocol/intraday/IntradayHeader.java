package com.wellebex.sdk.protocol.intraday;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

/**
 * Head of the intraday reply: the base value the chart is drawn around, the previous close and
 * the total volume, 4 bytes each.
 */
public class IntradayHeader {
	public static final int SIZE = 12;

	private final int baseValue;
	private final int preCloseRaw;
	private final long totalVolume;

	public IntradayHeader(byte[] bytes, int offset) {
		this.baseValue = ByteCodec2.readInt(bytes, offset);
		this.preCloseRaw = ByteCodec2.readInt(bytes, offset + 4);
		this.totalVolume = ByteCodec2.readUnsignedInt(bytes, offset + 8);
	}

	public final int getBaseValue() {
		return baseValue;
	}

	public final int getPreCloseRaw() {
		return preCloseRaw;
	}

	public final long getTotalVolume() {
		return totalVolume;
	}
}
