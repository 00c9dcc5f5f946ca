/*
 * Decodes a fixed 136-byte real-time record that has five bid and five ask price levels between a
 * header and trailing counters, then copies each level's price and volume into flat fields. The
 * first level goes into the inherited bid1/ask1 fields, so base-class getters see it. Levels two
 * to five go into this class's own fields, each with a getter. The record length reported for
 * packet sizing is a constant, unlike the version-dependent lengths of some other records.
 */
package com.wellebex.index2;

import com.wellebex.quote.protocol.level.PriceLevel;
import com.wellebex.core.util.data.binary.codec.ByteCodec;

public final class ExtendedRealTimeData extends RealTimeData {
    /**
     * Five levels each, filled in wire order with bids before asks; index 0 is the level copied
     * into bid1Price/bid1Volume and ask1Price/ask1Volume.
     */
    private PriceLevel[] bidLevels;
    private PriceLevel[] askLevels;
    private long openTime;
    private long closeTime;
    private int tradeCount;
    private int tradeStatus;
    private long totalAmountLong;
    private long totalVolumeLong;
    private long openInterestLong;
    private int phase;
    private int bid2Price;
    private int bid2Volume;
    private int bid3Price;
    private int bid3Volume;
    private int bid4Price;
    private int bid4Volume;
    private int bid5Price;
    private int bid5Volume;
    private int ask2Price;
    private int ask2Volume;
    private int ask3Price;
    private int ask3Volume;
    private int ask4Price;
    private int ask4Volume;
    private int ask5Price;
    private int ask5Volume;

    public final int getAsk3Price() {
        return this.ask3Price;
    }

    public final int getAsk3Volume() {
        return this.ask3Volume;
    }

    public final int getAsk4Price() {
        return this.ask4Price;
    }

    public final int getAsk4Volume() {
        return this.ask4Volume;
    }

    public final int getAsk5Price() {
        return this.ask5Price;
    }

    public final int getAsk5Volume() {
        return this.ask5Volume;
    }

    @Override
    public final int getPhase() {
        return this.phase;
    }

    @Override
    public final int getRecordLength() {
        // Matches what the constructor reads: seven 4-byte header fields (28), ten 8-byte levels
        // (80), six 4-byte counters (24) and the 4-byte phase, so 28 + 80 + 24 + 4 = 136.
        return 136;
    }

    public final long getOpenTime() {
        return this.openTime;
    }

    public final long getCloseTime() {
        return this.closeTime;
    }

    public final int getTradeStatus() {
        return this.tradeStatus;
    }

    public final int getBid2Price() {
        return this.bid2Price;
    }

    public final int getBid2Volume() {
        return this.bid2Volume;
    }

    public final int getBid3Price() {
        return this.bid3Price;
    }

    public final int getBid3Volume() {
        return this.bid3Volume;
    }

    public final int getBid4Price() {
        return this.bid4Price;
    }

    public final int getBid4Volume() {
        return this.bid4Volume;
    }

    public final int getBid5Price() {
        return this.bid5Price;
    }

    public final int getBid5Volume() {
        return this.bid5Volume;
    }

    public final int getAsk2Price() {
        return this.ask2Price;
    }

    public final int getAsk2Volume() {
        return this.ask2Volume;
    }

    /**
     * Reads sequentially with no length check on bytes, advancing offset by each field's width.
     * The arrays must be allocated first because the level loops write into them.
     */
    public ExtendedRealTimeData(byte[] bytes, int offset) throws Exception {
        this.bidLevels = new PriceLevel[5];
        this.askLevels = new PriceLevel[5];
        // Date, time, sequence and channel come first as 4-byte ints, in the same order as the
        // other records here.
        this.date = ByteCodec.readInt(bytes, offset);
        offset += 4;
        this.time = ByteCodec.readInt(bytes, offset);
        offset += 4;
        this.sequence = ByteCodec.readInt(bytes, offset);
        offset += 4;
        this.channel = ByteCodec.readInt(bytes, offset);
        offset += 4;
        this.timestamp = ByteCodec.readInt(bytes, offset);
        offset += 4;
        // openTime is read as a 4-byte int into a long field, as are closeTime and the three *Long
        // totals below.
        this.openTime = ByteCodec.readInt(bytes, offset);
        offset += 4;
        this.averagePrice = ByteCodec.readFloat(bytes, offset);
        offset += 4;

        int index;
        // Each PriceLevel consumes 8 bytes, so the bid and ask loops together move offset 80
        // bytes.
        for(index = 0; index < 5; ++index) {
            this.bidLevels[index] = new PriceLevel(bytes, offset);
            offset += 8;
        }

        for(index = 0; index < 5; ++index) {
            this.askLevels[index] = new PriceLevel(bytes, offset);
            offset += 8;
        }

        this.closeTime = ByteCodec.readInt(bytes, offset);
        offset += 4;
        this.tradeCount = ByteCodec.readInt(bytes, offset);
        offset += 4;
        this.tradeStatus = ByteCodec.readInt(bytes, offset);
        offset += 4;
        this.totalAmountLong = ByteCodec.readInt(bytes, offset);
        offset += 4;
        this.totalVolumeLong = ByteCodec.readInt(bytes, offset);
        offset += 4;
        this.openInterestLong = ByteCodec.readInt(bytes, offset);
        offset += 4;
        // phase is the last field, so offset is not advanced after it.
        this.phase = ByteCodec.readInt(bytes, offset);
        // Volumes are narrowed to int by the cast; prices are copied unchanged.
        this.bid1Price = this.bidLevels[0].getPrice();
        this.bid1Volume = (int)this.bidLevels[0].getVolume();
        this.bid2Price = this.bidLevels[1].getPrice();
        this.bid2Volume = (int)this.bidLevels[1].getVolume();
        this.bid3Price = this.bidLevels[2].getPrice();
        this.bid3Volume = (int)this.bidLevels[2].getVolume();
        this.bid4Price = this.bidLevels[3].getPrice();
        this.bid4Volume = (int)this.bidLevels[3].getVolume();
        this.bid5Price = this.bidLevels[4].getPrice();
        this.bid5Volume = (int)this.bidLevels[4].getVolume();
        this.ask1Price = this.askLevels[0].getPrice();
        this.ask1Volume = (int)this.askLevels[0].getVolume();
        this.ask2Price = this.askLevels[1].getPrice();
        this.ask2Volume = (int)this.askLevels[1].getVolume();
        this.ask3Price = this.askLevels[2].getPrice();
        this.ask3Volume = (int)this.askLevels[2].getVolume();
        this.ask4Price = this.askLevels[3].getPrice();
        this.ask4Volume = (int)this.askLevels[3].getVolume();
        this.ask5Price = this.askLevels[4].getPrice();
        this.ask5Volume = (int)this.askLevels[4].getVolume();
    }

    public final int getTotalCount() {
        return this.tradeCount;
    }
}
