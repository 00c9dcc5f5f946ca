/*
 * Reads a 32-byte header: three 8-byte text fields decoded with the platform default charset, then
 * two 4-byte unsigned times. The strings are not trimmed.
 */
package com.wellebex.index2;

import com.wellebex.core.util.data.binary.codec.ByteCodec;

public final class StockInfoHeader {
    private String securityCode;
    private String securityName;
    private String exchangeCode;
    private long startTime;
    private long endTime;

    public StockInfoHeader(byte[] bytes, int offset) {
        this.securityCode = new String(bytes, offset, 8);
        offset += 8;
        this.securityName = new String(bytes, offset, 8);
        offset += 8;
        this.exchangeCode = new String(bytes, offset, 8);
        offset += 8;
        this.startTime = ByteCodec.readUnsignedInt(bytes, offset);
        offset += 4;
        this.endTime = ByteCodec.readUnsignedInt(bytes, offset);
    }
}
