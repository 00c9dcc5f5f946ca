/*
 * Enum whose single constant carries the byte code 0, returned by getCode.
 */
package com.wellebex.fund.request;

public enum NeeqType
{

    ENUM_NEEQ_FC((byte) 0);

    private final byte code;

    private NeeqType(byte code)
    {
        this.code = code;
    }

    public final byte getCode()
    {
        return code;
    }

}
