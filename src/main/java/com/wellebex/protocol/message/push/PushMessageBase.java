/*
 * Parent of the push packets. It fixes system id 115, takes the function id from the subclass, and
 * restores 115 after decoding raw bytes.
 */
package com.wellebex.protocol.message.push;

import com.wellebex.trade.packet.RecordPacket;

public class PushMessageBase extends RecordPacket {
    public PushMessageBase(int functionId) {
        super(115, functionId);
    }

    public PushMessageBase(byte[] data) {
        super(data);
        setSystemId(115);
    }
}
