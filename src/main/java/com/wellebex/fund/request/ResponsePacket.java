/*
 * Decodes a reply into a kind byte and a UTF-8 text whose length is stored just before it, and
 * sets the function id to 202.
 */
package com.wellebex.fund.request;

import com.wellebex.trade.packet.BasePacket;
import com.wellebex.core.util.data.binary.codec.ByteCodec;
import java.io.UnsupportedEncodingException;

public final class ResponsePacket extends BasePacket
{
    byte kind;
    short textLength;
    String text;
    public ResponsePacket(byte[] data)
    {
        super(data);
        setFunctionId(202);
        // decode runs after the id is set, and its false result is ignored here, so a buffer
        // shorter than 19 bytes leaves kind at 0 and text at null.
        decode(data);
    }

    @Override
    public final boolean decode(byte[] data)
    {
        super.decode(data);
        boolean ret = true;

        // body: kind byte at 16, text length at 17, UTF-8 text from 19
        if (data == null || data.length < 19)
        {
            return false;
        }

        this.kind = data[16];
        this.textLength = ByteCodec.readShort(data, 17);

        // Rejects negative lengths and any length that runs past the buffer; for example, a
        // 25-byte buffer allows at most 6 bytes of text.
        if (this.textLength < 0 || this.textLength > data.length - 19)
        {
            return false;
        }

        // Java always supports UTF-8, so the catch below is not expected to run; if it did, text
        // would stay null.
        try
        {
            this.text = new String(data, 19, this.textLength, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
            ret = false;
        }

        return ret;
    }

    public final byte getKind()
    {
        return kind;
    }
}
