/*
 * Record packet tied to system id 117: built requests default to function 730010, and decoded
 * packets have the system id reapplied.
 */
package com.wellebex.protocol.message.stock;

import com.wellebex.trade.packet.RecordPacket;

public class StockIndexBase extends RecordPacket {
    public StockIndexBase() {
        super(117, 730010);
    }

    public StockIndexBase(byte[] data) {
        super(data);
        setSystemId(117);
    }
}
