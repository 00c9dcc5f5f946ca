/*
 * Base for received packets. It keeps the raw bytes and a parsed Header2 when the input has at
 * least 16 bytes. Null or shorter input leaves both header and data null.
 */
package com.wellebex.protocol;

public class Packet
{
  protected Header2 header;
  protected byte[] data = null;

  public Packet() {
  }

  public Packet(byte[] bytes) {
    this(bytes, (byte) 0);
  }

  public Packet(byte[] bytes, byte paramByte) {
    if ((bytes == null) || (bytes.length < 16))
      return;
    this.header = new Header2(bytes, (byte) 0);
    this.data = bytes;
  }

  /**
   * The byte argument only selects this overload; it builds an outgoing header with command 0.
   */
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
