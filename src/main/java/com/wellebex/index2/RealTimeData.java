package com.wellebex.index2;

import com.wellebex.protocol.SecurityKey;

/**
 * Common part of the real-time quote records: the record header (date, time, sequence, channel,
 * timestamp), the average price, the best bid and ask, the category and the status. Each market
 * family has its own record layout; {@link #parse} picks it from the security key.
 */
public abstract class RealTimeData {
    protected int date;
    protected int time;
    protected int sequence;
    protected int channel;
    protected long timestamp;
    protected float averagePrice;
    protected int bid1Price;
    protected long bid1Volume;
    protected int ask1Price;
    protected long ask1Volume;
    protected int category;
    protected int status;

    /** bytes this record takes in the packet */
    public abstract int getRecordLength();

    public final int getDate() {
        return this.date;
    }

    public final int getTime() {
        return this.time;
    }

    public final int getSequence() {
        return this.sequence;
    }

    public final int getChannel() {
        return this.channel;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final float getAveragePrice() {
        return this.averagePrice;
    }

    public final int getBid1Price() {
        return this.bid1Price;
    }

    public final long getBid1Volume() {
        return this.bid1Volume;
    }

    public final int getAsk1Price() {
        return this.ask1Price;
    }

    public final long getAsk1Volume() {
        return this.ask1Volume;
    }

    public final int getCategory() {
        return this.category;
    }

    public final int getStatus() {
        return this.status;
    }

    // The snapshot reads the record under these names; the records of the markets that carry a
    // field of their own override them.

    public int getLastValue() {
        return this.category;
    }

    public int getPeakValue() {
        return this.date;
    }

    public int getLowValue() {
        return this.time;
    }

    public int getPriceChangeValue() {
        return this.sequence;
    }

    public int getTotalVolume() {
        return this.channel;
    }

    public long getTotalAmount() {
        return this.timestamp;
    }

    public int getTradeCount() {
        return this.status;
    }

    public int getBuyVolume() {
        return this.bid1Price;
    }

    public int getSellVolume() {
        return this.ask1Price;
    }

    public int getBuyCount() {
        return (int) this.bid1Volume;
    }

    public int getSellCount() {
        return (int) this.ask1Volume;
    }

    /** trading phase; only the records that carry one override this */
    public int getPhase() {
        return 0;
    }

    /**
     * Reads the record at offset in the layout of the key's market: options (market type 0x7000)
     * and futures (0x4000) have their own layouts, Hong Kong (0x2000) the five-level extended
     * one, indexes (stock market with kind 0) the index header; other stocks use the stock record,
     * or in the extended packet the stock record inside a record wrapper.
     */
    public static RealTimeData parse(SecurityKey key, byte[] bytes, int offset, boolean extended)
            throws Exception {
        int market = key == null ? 0 : key.getMarket();
        switch (market & 0xF000) {
            case 0x7000:
                return new HsoptRealTimeData(bytes, offset);
            case 0x4000:
                return new HsqhRealTimeData(bytes, offset);
            case 0x2000:
                return new ExtendedRealTimeData(bytes, offset);
            case 0x1000:
                if ((market & 0xFF) == 0) {
                    return new IndexHeader(bytes, offset);
                }
                break;
            default:
                break;
        }
        return extended ? new RealTimeRecord(bytes, offset) : new StockRealTimeData(bytes, offset);
    }
}
