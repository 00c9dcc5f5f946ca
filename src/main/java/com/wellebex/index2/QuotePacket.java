/*
 * Holds one parsed quote entry as three parts: the security key, an info block and a real-time
 * data record, and can parse them in that order from a byte array. Both parsing and getSize branch
 * on the protocol version from the ConnectionManager singleton, read at call time. The computed
 * size therefore matches the parsed layout only while that version is unchanged. Subclasses fill
 * the same parts through the setters and reuse getSize.
 */
package com.wellebex.index2;

import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.StockOtherData;

public class QuotePacket {
    private SecurityKey header;
    private StockOtherData info;
    private RealTimeData data;

    public final SecurityKey getHeader() {
        return this.header;
    }

    public final void setHeader(SecurityKey header) {
        this.header = header;
    }

    public final void setInfo(StockOtherData info) {
        this.info = info;
    }

    public final StockOtherData getInfo() {
        return this.info;
    }

    public final void setData(RealTimeData data) {
        this.data = data;
    }

    public final RealTimeData getData() {
        return this.data;
    }

    public QuotePacket() {
    }

    /**
     * The size counts the long 36-byte info block under version 64 for the long-info market groups
     * and the 24-byte block otherwise, as parsing does; for a 96-byte record this gives 140 or 128.
     */
    public int getSize() {
        int size;
        if (ConnectionManager.getInstance().getVersion() == 64 && (this.header == null
                || (this.header.getMarket() & 0xff00) == 4352
                || (this.header.getMarket() & 0xff00) == 4608
                || (this.header.getMarket() & 0xff00) == 4864)) {
            // data must be set before this is called, because the record length comes from it.
            size = 8 + 36 + this.data.getRecordLength();
        } else {
            size = 8 + 24 + this.data.getRecordLength();
        }

        return size;
    }

    public QuotePacket(byte[] bytes, int offset) throws Exception {
        // Each step advances offset by the width it consumed, 8 for the key and then 24 or 36 for
        // the info block, so RealTimeData.parse starts right after the info block.
        this.header = new SecurityKey(bytes, offset);
        offset += 8;
        if (ConnectionManager.getInstance().getVersion() == 64) {
            SecurityKey key = this.header;
            if (key != null) {
                // Markets in these groups carry the longer info block
                int marketGroup = key.getMarket() & 0xff00;
                // For example, market 4660 masks to 4608 and takes the 36-byte branch, while 4096
                // masks to 4096 and takes the 24-byte one.
                if (marketGroup != 4352 && marketGroup != 4608 && marketGroup != 4864) {
                    this.info = new StockOtherData(bytes, offset, false);
                    offset += 24;
                } else {
                    this.info = new StockOtherData(bytes, offset, true);
                    offset += 36;
                }
            }
        } else {
            this.info = new StockOtherData(bytes, offset, false);
            offset += 24;
        }

        this.data = RealTimeData.parse(this.header, bytes, offset, false);
    }

    // The messages of other versions read the entry under these names.

    public final SecurityKey getStockInfo() {
        return this.header;
    }

    public final RealTimeData getQuoteData() {
        return this.data;
    }

    public final StockOtherData getTradeStats() {
        return this.info;
    }
}
