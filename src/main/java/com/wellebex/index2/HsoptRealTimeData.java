/*
 * Decodes a real-time record with float limit prices, five bid and five ask levels and four
 * one-byte flags, reading every multi-byte field with ByteCodec2. Whether a 4-byte average price
 * is present depends on the protocol version from the ConnectionManager singleton, read at parse
 * time; under version 64 every later field sits 4 bytes earlier. As in ExtendedRealTimeData, the
 * first bid and ask levels fill the inherited bid1/ask1 fields, and levels two to five fill this
 * class's own fields.
 */
package com.wellebex.index2;

import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.quote.protocol.level.PriceLevel;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

public final class HsoptRealTimeData extends RealTimeData {
    private PriceLevel[] bidLevels;
    private PriceLevel[] askLevels;
    /**
     * Four raw bytes, each cast directly to char rather than decoded through a charset.
     */
    private char[] tradeFlags;
    /**
     * Two 4-byte fields read between channel and the timestamp; reservedA is returned by
     * getBidAmount.
     */
    private int reservedA;
    private int reservedB;
    private int totalVolume;
    /**
     * Read as floats, unlike the int prices taken from the levels.
     */
    private float upperLimit;
    private float lowerLimit;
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
        // Full layout when the average price is present: eleven 4-byte fields (44), ten 8-byte
        // levels (80), four flag bytes and the 4-byte phase, so 44 + 80 + 4 + 4 = 132.
        return 132;
    }

    public final int getTotalVolume() {
        return this.totalVolume;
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

    public final int getAsk3Price() {
        return this.ask3Price;
    }

    public final int getAsk3Volume() {
        return this.ask3Volume;
    }

    public HsoptRealTimeData(byte[] bytes, int offset) throws Exception {
        this.bidLevels = new PriceLevel[5];
        this.askLevels = new PriceLevel[5];
        this.tradeFlags = new char[4];
        // The check runs before any read, so a short buffer throws before any field is set.
        if (bytes.length < offset + 132) {
            throw new Exception("Can't Constructs HSOPTRealTimeData Object");
        } else {
            this.date = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.time = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.sequence = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.channel = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.reservedA = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.reservedB = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            // The timestamp arrives as a 4-byte float and longValue truncates it toward zero, so
            // 93015.7 becomes 93015.
            this.timestamp = Float.valueOf(ByteCodec2.readFloat(bytes, offset)).longValue();
            offset += 4;
            // Protocol version 64 omits the average price field
            if (ConnectionManager.getInstance().getVersion() != 64) {
                this.averagePrice = ByteCodec2.readFloat(bytes, offset);
                offset += 4;
            }

            this.totalVolume = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.upperLimit = ByteCodec2.readFloat(bytes, offset);
            offset += 4;
            this.lowerLimit = ByteCodec2.readFloat(bytes, offset);
            offset += 4;

            int index;
            // Levels are 8 bytes each, so offset moves 40 bytes over the bids and another 40 over
            // the asks.
            for(index = 0; index < 5; ++index) {
                this.bidLevels[index] = new PriceLevel(bytes, offset);
                offset += 8;
            }

            for(index = 0; index < 5; ++index) {
                this.askLevels[index] = new PriceLevel(bytes, offset);
                offset += 8;
            }

            // The post-increment advances offset one byte per flag, leaving it on the phase field.
            for(index = 0; index < 4; ++index) {
                this.tradeFlags[index] = (char)bytes[offset++];
            }

            // Last field read; nothing follows it in this record.
            this.phase = ByteCodec2.readInt(bytes, offset);
            // Level copies work as in ExtendedRealTimeData: volumes are narrowed to int and prices
            // are copied unchanged.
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
    }

    public final int getBidAmount() {
        return this.reservedA;
    }
}
