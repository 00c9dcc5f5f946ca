/*
 * Record packet tied to system id 200: built requests default to function 819206, and decoded
 * packets have system id 200 reapplied.
 */
package com.wellebex.protocol.message;

import com.wellebex.trade.packet.RecordPacket;

public class BaseMessage200 extends RecordPacket {
    public BaseMessage200() {
        super(200, 819206);
    }

    public BaseMessage200(byte[] data) {
        super(data);
        setSystemId(200);
    }
}
