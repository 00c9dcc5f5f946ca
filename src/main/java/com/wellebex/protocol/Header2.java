/*
 * Reads and writes the fixed 16-byte header that Packet, RequestPacket and AskData place at offset
 * 0. The layout is a 2-byte little-endian command, a status byte and a sub-status byte, a 4-byte
 * sequence, and an 8-byte SecurityKey at offset 8.
 */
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

  public Header2(byte[] data, byte paramByte)
  {
    // Null or short input leaves command, sequence and status at zero and the key null.
    if ((data == null) || (data.length < 16))
      return;
    // The command is read unsigned, so values up to 65535 come through intact; toBytes writes only
    // the low 16 bits back.
    this.command = ByteCodec2.readUnsignedShort(data, 0);
    this.status = data[2];
    this.subStatus = data[3];
    this.sequence = ByteCodec2.readInt(data, 4);
    this.key = new SecurityKey(data, 8);
  }

  private Header2(byte paramByte) {
    this.status = 0;
  }

  public Header2(byte[] data)
  {
    this(data, (byte) 0);
  }

  public final int getCommand() {
    return this.command;
  }

  public final void setKey(SecurityKey key) {
    this.key = key;
  }

  public final void setCommand(int command) {
    this.command = command;
  }

  public final SecurityKey getKey() {
    return this.key;
  }

  public final byte[] toBytes() {
    byte[] bytes = new byte[16];
    bytes[0] = (byte)(this.command & 0xFF);
    bytes[1] = (byte)(this.command >> 8 & 0xFF);
    bytes[2] = this.status;
    bytes[3] = this.subStatus;
    System.arraycopy(ByteCodec2.intToBytes(this.sequence), 0, bytes, 4, 4);
    // With no key set, bytes 8 to 15 stay zero.
    if (this.key != null) {
      System.arraycopy(this.key.toBytes(), 0, bytes, 8, 8);
    }
    return bytes;
  }

  public final int getSize() {
    return 16;
  }
}
