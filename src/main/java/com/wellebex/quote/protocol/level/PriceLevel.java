package com.wellebex.quote.protocol.level;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

/**
 * One order-book level of a quote record: price and volume, 4 bytes each (little-endian).
 */
public final class PriceLevel {
    private final int price;
    private final long volume;

    public PriceLevel(byte[] bytes, int offset) {
        this.price = ByteCodec2.readInt(bytes, offset);
        this.volume = ByteCodec2.readUnsignedInt(bytes, offset + 4);
    }

    public final int getPrice() {
        return this.price;
    }

    public final long getVolume() {
        return this.volume;
    }
}
