/*
 * Wraps a DerivativeRealTimeData record that follows two leading shorts, and copies its header,
 * first bid and ask, timestamp and average price into the inherited fields so the record works
 * like any other RealTimeData. A Section is then parsed from the bytes after the embedded record.
 * Under protocol version 64 the total is 2 + 2 + 160 + 20 = 184 bytes, and otherwise 2 + 2 + 112 +
 * 20 = 136.
 */
package com.wellebex.index2;

import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.core.util.data.binary.codec.ByteCodec;

public final class RealTimeRecord extends RealTimeData {
    private short recordType;
    private short recordFlags;
    private DerivativeRealTimeData realTimeData;
    private Section extraData;

    @Override
    public final int getRecordLength() {
        // the two shorts, the embedded record and the 20-byte section after it
        return ConnectionManager.getInstance().getVersion() == 64 ? 184 : 136;
    }

    public final DerivativeRealTimeData getRealTimeData() {
        return this.realTimeData;
    }

    public RealTimeRecord(byte[] bytes, int offset) throws Exception {
        this.recordType = ByteCodec.readShort(bytes, offset);
        offset += 2;
        this.recordFlags = ByteCodec.readShort(bytes, offset);
        offset += 2;
        // offset is not advanced by this constructor call; the skip below must use the same
        // version check as getRecordLength so that the Section is read from the right place.
        this.realTimeData = new DerivativeRealTimeData(bytes, offset);
        // Skip the embedded record, whose size depends on the protocol version
        if (ConnectionManager.getInstance().getVersion() == 64) {
            offset += 160;
        } else {
            offset += 112;
        }

        DerivativeRealTimeData info = this.realTimeData;
        this.bid1Volume = info.getBid1Volume();
        this.bid1Price = info.getBid1Price();
        this.category = info.getCategory();
        this.time = info.getTime();
        this.sequence = info.getSequence();
        this.status = info.getStatus();
        this.channel = info.getChannel();
        this.date = info.getDate();
        this.ask1Volume = info.getAsk1Volume();
        this.ask1Price = info.getAsk1Price();
        this.timestamp = info.getTimestamp();
        this.averagePrice = info.getAveragePrice();
        this.extraData = new Section(bytes, offset);
    }
}
