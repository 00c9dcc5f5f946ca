package com.wellebex.protocol.comm.packet.data.info;

import com.wellebex.trade.packet.RecordPacket;

/**
 * Reply to the stock information query (207): one record per article with its group, send date,
 * serial number, file path and title.
 */
public final class QueryRecordPacket extends RecordPacket
{
    public QueryRecordPacket(byte[] data)
    {
        super(data);
    }

    public final String getCGroup()
    {
        return getField("c_group");
    }

    public final String getLSendDate()
    {
        return getField("l_send_date");
    }

    public final String getLSerialNo()
    {
        return getField("l_serial_no");
    }

    public final String getVcFilepath()
    {
        return getField("vc_filepath");
    }

    public final String getVcTitle()
    {
        return getField("vc_title");
    }
}
