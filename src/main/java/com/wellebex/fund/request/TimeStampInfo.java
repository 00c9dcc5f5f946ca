/*
 * Packet for function id 203 with no inputs; its one getter returns time_stamp, or an empty string
 * when records is null.
 */
package com.wellebex.fund.request;

public final class TimeStampInfo extends BaseQueryRequest
{

    public TimeStampInfo()
    {
        super(203 );
    }

    public TimeStampInfo(byte[] data)
    {
        super(data);
        setFunctionId(203);
    }

    public final String getTimeStamp()
    {
        return ( records != null ) ? records.getString("time_stamp") : "";
    }



}
