package com.wellebex.protocol.message.body.packet.block;

import com.wellebex.trade.packet.RecordPacket;

/**
 * Reply listing the stocks of a board (206 for a region's stocks, 228 for a board's stocks): one
 * record per stock with its code and type.
 */
public final class BlockStockRequest extends RecordPacket
{
    public BlockStockRequest(byte[] data)
    {
        super(data);
    }

    public final String getStockCode()
    {
        return getField("stock_code");
    }

    public final String getStockType()
    {
        return getField("stock_type");
    }
}
