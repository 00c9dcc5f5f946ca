/*
 * Base for the trade requests here, extending RecordPacket with system number 111 and reading
 * error_info and error_no from the records table, returning null when records is null. Subclasses
 * pass their function id to the int constructor.
 */
package com.wellebex.trade.request;

import com.wellebex.trade.packet.RecordPacket;

public class TradeRequest extends RecordPacket {

    public TradeRequest(int i) {
        super(111, i);
    }

    public TradeRequest(byte[] bytes) {
        super(bytes);
        setSystemNo(111);
    }

    @Override
    public String getErrorInfo() {
        return records != null ? records.getString("error_info") : null;
    }

    public final String getErrorNo() {
        return records != null ? records.getString("error_no") : null;
    }

}
