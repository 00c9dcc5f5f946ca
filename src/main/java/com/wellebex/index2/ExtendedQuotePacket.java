/*
 * Parses a quote entry whose security key is preceded by two shorts, then reads the same info
 * block and real-time record as QuotePacket, storing each part through the inherited setters. The
 * info block is 36 bytes under protocol version 64 for the three market groups tested here and 24
 * bytes otherwise.
 */
package com.wellebex.index2;

import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.StockOtherData;
import com.wellebex.core.util.data.binary.codec.ByteCodec;

public final class ExtendedQuotePacket extends QuotePacket {
    private short category;
    private short version;

    /**
     * The no-arg QuotePacket constructor runs implicitly and sets nothing, so every part is filled
     * here.
     */
    public ExtendedQuotePacket(byte[] bytes, int offset) throws Exception {
        this.category = ByteCodec.readShort(bytes, offset);
        offset += 2;
        this.version = ByteCodec.readShort(bytes, offset);
        offset += 2;
        SecurityKey key = new SecurityKey(bytes, offset);
        this.setHeader(key);
        offset += 8;
        if (ConnectionManager.getInstance().getVersion() == 64) {
            int marketGroup = key.getMarket() & 0xff00;
            if (marketGroup != 4352 && marketGroup != 4608 && marketGroup != 4864) {
                this.setInfo(new StockOtherData(bytes, offset, false));
                offset += 24;
            } else {
                this.setInfo(new StockOtherData(bytes, offset, true));
                offset += 36;
            }
        } else {
            this.setInfo(new StockOtherData(bytes, offset, false));
            offset += 24;
        }

        // Passes true as the last argument, where QuotePacket's own constructor passes false.
        this.setData(RealTimeData.parse(key, bytes, offset, true));
    }

    public ExtendedQuotePacket() {
    }

    /** the quote packet's size with the 4-byte prefix before its key */
    @Override
    public final int getSize() {
        return 4 + super.getSize();
    }
}
