/*
 * Decodes a fixed 96-byte real-time record of twenty-four consecutive 4-byte fields: the shared
 * header, one bid and one ask level, price extremes and limits, cumulative totals and flow
 * figures. It has no level arrays; the bid1/ask1 and category fields it writes are inherited, so
 * base-class getters serve them directly. Every field except the timestamp is read through
 * ByteCodec2.
 */
package com.wellebex.index2;

import com.wellebex.core.util.data.binary.codec.ByteCodec;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

public final class HsqhRealTimeData extends RealTimeData {
    /**
     * Prices and volumes are kept as the raw wire ints, without scaling.
     */
    private int prevClose;
    private int highPrice;
    private int lowPrice;
    private int openPrice;
    private int limitUp;
    private int limitDown;
    private int totalVolume;
    private int totalAmount;
    private int sellVolume;
    private int buyVolume;
    private int netVolume;
    private int openInterest;
    private int turnoverRate;
    private int volumeRatio;

    @Override
    public final int getRecordLength() {
        // 24 fields of 4 bytes each; the constructor's length check uses the same figure.
        return 96;
    }

    public final int getPrevClose() {
        return this.prevClose;
    }

    public final int getHighPrice() {
        return this.highPrice;
    }

    public final int getLowPrice() {
        return this.lowPrice;
    }

    public final int getTotalVolume() {
        return this.totalVolume;
    }

    /**
     * Widens the int totalAmount to long, so its range is still that of the 4-byte wire field.
     */
    public final long getTotalAmount() {
        return this.totalAmount;
    }

    public final int getSellVolume() {
        return this.sellVolume;
    }

    public final int getTurnoverRate() {
        return this.turnoverRate;
    }

    /**
     * The check runs before any read, so a buffer shorter than offset + 96 throws with no field
     * set; for example, offset 10 needs at least 106 bytes.
     */
    public HsqhRealTimeData(byte[] bytes, int offset) throws Exception {
        if (bytes.length < offset + 96) {
            throw new Exception("Can't Constructs HSQHRealTimeData Object");
        } else {
            this.date = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.time = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.sequence = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.channel = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            // The only field read with ByteCodec.readUnsignedInt instead of ByteCodec2.
            this.timestamp = ByteCodec.readUnsignedInt(bytes, offset);
            offset += 4;
            this.prevClose = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.bid1Price = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.bid1Volume = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.ask1Price = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.ask1Volume = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.highPrice = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.lowPrice = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.openPrice = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.limitUp = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.limitDown = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.totalVolume = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.totalAmount = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            // Here category sits between the totals and the flow fields, not near the end as in
            // StockRealTimeData.
            this.category = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.sellVolume = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.buyVolume = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.netVolume = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.openInterest = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.turnoverRate = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            // volumeRatio ends the record, so offset is not advanced after it.
            this.volumeRatio = ByteCodec2.readInt(bytes, offset);
        }
    }

    public final int getTotalCount() {
        return this.netVolume;
    }

    public final int getNetInflow() {
        return this.buyVolume;
    }

    public final int getNetOutflow() {
        return this.sellVolume;
    }

    public final int getLimitUp() {
        return this.limitUp;
    }

    public final int getLimitDown() {
        return this.limitDown;
    }
}
