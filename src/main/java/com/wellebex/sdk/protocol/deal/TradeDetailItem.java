package com.wellebex.sdk.protocol.deal;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

/**
 * One trade of the trade detail list: time (HHmmss), price, volume and direction (0 neutral,
 * 1 buy, 2 sell), 4 bytes each.
 */
public class TradeDetailItem {
	public static final int SIZE = 16;

	private final int time;
	private final int price;
	private final long volume;
	private final int direction;

	public TradeDetailItem(byte[] bytes, int offset) {
		this.time = ByteCodec2.readInt(bytes, offset);
		this.price = ByteCodec2.readInt(bytes, offset + 4);
		this.volume = ByteCodec2.readUnsignedInt(bytes, offset + 8);
		this.direction = ByteCodec2.readInt(bytes, offset + 12);
	}

	public final int getTime() {
		return time;
	}

	public final int getPrice() {
		return price;
	}

	public final long getVolume() {
		return volume;
	}

	public final int getDirection() {
		return direction;
	}
}
