package com.wellebex.protocol.message.quote.model.exrights;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

/**
 * One ex-rights event: the day (seconds since 1970) and, per share, the bonus and allotment ratios,
 * the allotment price and the cash dividend. 20 bytes, little-endian: int and four floats.
 */
public class ExRightsEntry {
	public static final int SIZE = 20;

	public int timestamp;
	public float bonusRatio;
	public float allotRatio;
	public float allotPrice;
	public float dividend;

	public ExRightsEntry(byte[] bytes, int offset) {
		this.timestamp = ByteCodec2.readInt(bytes, offset);
		this.bonusRatio = ByteCodec2.readFloat(bytes, offset + 4);
		this.allotRatio = ByteCodec2.readFloat(bytes, offset + 8);
		this.allotPrice = ByteCodec2.readFloat(bytes, offset + 12);
		this.dividend = ByteCodec2.readFloat(bytes, offset + 16);
	}
}
