/*
 * Bundles several request messages into one outgoing body and splits a matching response back into
 * blocks. The no-argument constructor creates the AskData builder, which addPacket fills with each
 * message's encoded codec and getBody serializes. The byte-array constructor instead decodes a
 * response into a CompressedResponse, which getPacket, getCount and getData read.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.trade.packet.BasePacket;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;
import com.wellebex.protocol.AskData;
import com.wellebex.protocol.CompressedResponse;

public final class CombinedPacket extends BasePacket
{
  protected CompressedResponse packet;
  protected AskData builder;

  public CombinedPacket()
  {
    super(109, 36862);

    this.builder = new AskData();
  }

  public CombinedPacket(byte[] bytes)
  {
    super(bytes);
    setFunctionId(36862);

    // Instances built here keep builder null, so addPacket does nothing on them.
    decode(bytes);
  }

  public final void addPacket(BaseMessage message) {
    if (this.builder != null)
      this.builder.addRequest(message.getCodec());
  }

  @Override
  public final boolean decode(byte[] bytes)
  {
    boolean result = false;
    try {
      int sign = ByteCodec2.readUnsignedShort(bytes, 0);
      // Any other leading value leaves packet unset and returns false, so getCount needs a
      // successful decode first.
      if (sign == 36862) {
        this.packet = new CompressedResponse(bytes);

        result = true;
      }
    }
    catch (Exception e) {
      setErrorInfo("组合包解包失败！");
      e.printStackTrace();
    }
    return result;
  }

  public final byte[] getPacket(int i)
  {
    byte[] bytes = null;
    try
    {
      bytes = this.packet.getBlock(i);
    }
    catch (Exception e)
    {
    }
    return bytes;
  }

  @Override
  public final byte[] getBody()
  {
    byte[] bytes = null;
    try
    {
      bytes = this.builder.toBytes();
    }
    catch (Exception e)
    {
    }
    return bytes;
  }

  public final int getCount() {
    return this.packet.getCount();
  }

  public final Object getData()
  {
    return this.packet;
  }

  // The entrust screen adds and reads the parts under these names.
}
