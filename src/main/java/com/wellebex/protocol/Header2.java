package com.wellebex.protocol;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

public final class Header2 implements Packable
{
  private byte status = 0;

  private byte subStatus = 0;
  private int sequence;
  private int command;
  private SecurityKey key;

  public Header2()
  {
    this((byte) 0);
  }

  public Header2(byte[] paramArrayOfByte, byte paramByte)
  {
    if ((paramArrayOfByte == null) || (paramArrayOfByte.length < 16))
      return;
    this.command = ByteCodec2.readUnsignedShort(paramArrayOfByte, 0);
    this.status = paramArrayOfByte[2];
    this.subStatus = paramArrayOfByte[3];
    this.sequence = ByteCodec2.readInt(paramArrayOfByte, 4);
    this.key = new SecurityKey(paramArrayOfByte, 8);
  }

  private Header2(byte paramByte) {
    this.status = 0;
  }

  public Header2(byte[] paramArrayOfByte)
  {
    this(paramArrayOfByte, (byte) 0);
  }

  public final int getCommand() {
    return this.command;
  }

  public final void setKey(SecurityKey paramSecurityKey) {
    this.key = paramSecurityKey;
  }

  public final void setCommand(int paramInt) {
    this.command = paramInt;
  }

  public final SecurityKey getKey() {
    return this.key;
  }

  public final byte[] toBytes() {
    byte[] arrayOfByte = new byte[16];
    arrayOfByte[0] = (byte)(this.command & 0xFF);
    arrayOfByte[1] = (byte)(this.command >> 8 & 0xFF);
    arrayOfByte[2] = this.status;
    arrayOfByte[3] = this.subStatus;
    System.arraycopy(ByteCodec2.intToBytes(this.sequence), 0, arrayOfByte, 4, 4);
    if (this.key != null) {
      System.arraycopy(this.key.toBytes(), 0, arrayOfByte, 8, 8);
    }
    return arrayOfByte;
  }

  public final int getSize() {
    return 16;
  }
}
