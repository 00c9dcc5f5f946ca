/*
 * Base for the fund query packets: each is built with system id 104, whether it starts from a
 * function id or from decoded bytes.
 */
package com.wellebex.fund.request;

import com.wellebex.trade.packet.RecordPacket;

public class BaseQueryRequest extends RecordPacket
{

    public BaseQueryRequest( int functionId )
    {
        super(104, functionId );
    }

    public BaseQueryRequest( byte[] data )
    {
        super(data );
        setSystemId((byte)104 );
    }



}
