/*
 * Decodes a real-time record of paired price and amount fields whose widths depend on the protocol
 * version from the ConnectionManager singleton. Under version 64 the timestamp, the average price
 * and the second field of each of the ten pairs are 8-byte values read with ByteCodec.readLong;
 * under other versions they are 4-byte values. Each branch checks the version again, so the
 * version must not change during a parse, and getRecordLength reads it once more at call time to
 * report the layout size.
 */
package com.wellebex.index2;

import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.core.util.data.binary.codec.ByteCodec;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

public final class StockRealTimeData extends RealTimeData {
    private int openPrice;
    /**
     * The amount fields are long so that the 8-byte version-64 values fit; under other versions
     * they hold a widened 4-byte int.
     */
    private long openAmount;
    private int highPrice;
    private long highAmount;
    private int lowPrice;
    private long lowAmount;
    private int lastPrice;
    private long lastAmount;
    private int sellVolume;
    private long sellAmount;
    private int buyVolume;
    private long buyAmount;
    private int totalVolume;
    private long totalAmount;
    private int turnoverRate;
    private long marketValue;

    public final long getTradeAmount() {
        return this.totalAmount;
    }

    public final int getTurnoverRate() {
        return this.turnoverRate;
    }

    public final long getMarketValue() {
        return this.marketValue;
    }

    // Protocol version 64 widens the amount fields to 8 bytes
    @Override
    public final int getRecordLength() {
        // Twelve fields grow from 4 to 8 bytes under version 64, giving 112 + 12 × 4 = 160. The
        // 112 is 16 header bytes, 4 for the timestamp, 4 for the average price, ten 8-byte pairs
        // and 8 for category and status.
        return ConnectionManager.getInstance().getVersion() == 64 ? 160 : 112;
    }

    public final int getOpenPrice() {
        return this.openPrice;
    }

    public final long getOpenAmount() {
        return this.openAmount;
    }

    public final int getHighPrice() {
        return this.highPrice;
    }

    public final long getHighAmount() {
        return this.highAmount;
    }

    public final int getLowPrice() {
        return this.lowPrice;
    }

    public final long getLowAmount() {
        return this.lowAmount;
    }

    public final int getLastPrice() {
        return this.lastPrice;
    }

    public final long getLastAmount() {
        return this.lastAmount;
    }

    public final int getSellPrice() {
        return this.sellVolume;
    }

    public final long getSellAmount() {
        return this.sellAmount;
    }

    public final int getBuyPrice() {
        return this.buyVolume;
    }

    public final long getBuyAmount() {
        return this.buyAmount;
    }

    public final int getTradePrice() {
        return this.totalVolume;
    }

    public StockRealTimeData(byte[] bytes, int offset) throws Exception {
        // Throws before any read when fewer than 112 bytes follow offset; for example, offset 40
        // with a 150-byte array throws because 40 + 112 = 152.
        if (bytes.length < offset + 112) {
            throw new Exception("Can't Constructs StockRealTimeData Object");
        } else {
            // The 16-byte header of date, time, sequence and channel is 4-byte ints in every
            // version.
            this.date = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.time = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.sequence = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.channel = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            // Only the wide branches and the timestamp use ByteCodec; the 4-byte price, volume and
            // amount reads go through ByteCodec2.
            if (ConnectionManager.getInstance().getVersion() == 64) {
                this.timestamp = ByteCodec.readLong(bytes, offset);
                offset += 8;
            } else {
                this.timestamp = ByteCodec.readUnsignedInt(bytes, offset);
                offset += 4;
            }

            if (ConnectionManager.getInstance().getVersion() == 64) {
                this.averagePrice = ByteCodec.readLong(bytes, offset);
                offset += 8;
            } else {
                // The 4-byte form is read as a float, while the 8-byte form is read as a long
                // integer.
                this.averagePrice = ByteCodec2.readFloat(bytes, offset);
                offset += 4;
            }

            // From here the fields come in pairs of a 4-byte int and a value of 8 or 4 bytes, so
            // each pair takes 12 or 8 bytes. Under version 64, bid1Price starts at offset + 32 and
            // openPrice at offset + 44; otherwise they start at offset + 24 and offset + 32.
            this.bid1Price = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            if (ConnectionManager.getInstance().getVersion() == 64) {
                this.bid1Volume = ByteCodec.readLong(bytes, offset);
                offset += 8;
            } else {
                this.bid1Volume = ByteCodec2.readInt(bytes, offset);
                offset += 4;
            }

            this.openPrice = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            if (ConnectionManager.getInstance().getVersion() == 64) {
                this.openAmount = ByteCodec.readLong(bytes, offset);
                offset += 8;
            } else {
                this.openAmount = ByteCodec2.readInt(bytes, offset);
                offset += 4;
            }

            this.highPrice = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            if (ConnectionManager.getInstance().getVersion() == 64) {
                this.highAmount = ByteCodec.readLong(bytes, offset);
                offset += 8;
            } else {
                this.highAmount = ByteCodec2.readInt(bytes, offset);
                offset += 4;
            }

            this.lowPrice = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            if (ConnectionManager.getInstance().getVersion() == 64) {
                this.lowAmount = ByteCodec.readLong(bytes, offset);
                offset += 8;
            } else {
                this.lowAmount = ByteCodec2.readInt(bytes, offset);
                offset += 4;
            }

            this.lastPrice = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            if (ConnectionManager.getInstance().getVersion() == 64) {
                this.lastAmount = ByteCodec.readLong(bytes, offset);
                offset += 8;
            } else {
                this.lastAmount = ByteCodec2.readInt(bytes, offset);
                offset += 4;
            }

            this.ask1Price = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            if (ConnectionManager.getInstance().getVersion() == 64) {
                this.ask1Volume = ByteCodec.readLong(bytes, offset);
                offset += 8;
            } else {
                this.ask1Volume = ByteCodec2.readInt(bytes, offset);
                offset += 4;
            }

            this.sellVolume = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            if (ConnectionManager.getInstance().getVersion() == 64) {
                this.sellAmount = ByteCodec.readLong(bytes, offset);
                offset += 8;
            } else {
                this.sellAmount = ByteCodec2.readInt(bytes, offset);
                offset += 4;
            }

            this.buyVolume = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            if (ConnectionManager.getInstance().getVersion() == 64) {
                this.buyAmount = ByteCodec.readLong(bytes, offset);
                offset += 8;
            } else {
                this.buyAmount = ByteCodec2.readInt(bytes, offset);
                offset += 4;
            }

            this.totalVolume = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            if (ConnectionManager.getInstance().getVersion() == 64) {
                this.totalAmount = ByteCodec.readLong(bytes, offset);
                offset += 8;
            } else {
                this.totalAmount = ByteCodec2.readInt(bytes, offset);
                offset += 4;
            }

            // turnoverRate pairs with marketValue, the last widened field.
            this.turnoverRate = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            if (ConnectionManager.getInstance().getVersion() == 64) {
                this.marketValue = ByteCodec.readLong(bytes, offset);
                offset += 8;
            } else {
                this.marketValue = ByteCodec2.readInt(bytes, offset);
                offset += 4;
            }

            // category and status are 4 bytes in every version and close the record; status is
            // read last without advancing offset.
            this.category = ByteCodec2.readInt(bytes, offset);
            offset += 4;
            this.status = ByteCodec2.readInt(bytes, offset);
        }
    }

    /**
     * Returns the averagePrice filled from either the 8-byte or the 4-byte form.
     */
    public final float getWeightedPrice() {
        return this.averagePrice;
    }
}
