package com.wellebex.protocol;

public class Packet
{
  protected Header2 header;
  protected byte[] data = null;

  public Packet() {
  }

  public Packet(byte[] paramArrayOfByte) {
    this(paramArrayOfByte, (byte) 0);
  }

  public Packet(byte[] paramArrayOfByte, byte paramByte) {
    if ((paramArrayOfByte == null) || (paramArrayOfByte.length < 16))
      return;
    this.header = new Header2(paramArrayOfByte, (byte) 0);
    this.data = paramArrayOfByte;
  }

  public Packet(byte b)
  {
    this.header = new Header2();
    this.header.setCommand(0);
  }

  public final Header2 getHeader() {
    return this.header;
  }

  public byte[] getData() {
    return this.data;
  }
}
