/*
 * Holds one 24-byte index record: an 8-byte SecurityKey followed by four 4-byte ints for start
 * number, end number, minimum and maximum.
 */
package com.wellebex.protocol;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

public final class IndexEntry
{
  public SecurityKey key;
  public int startNo;
  public int endNo;
  public int minValue;
  public int maxValue;

  /**
   * Does no bounds check of its own; DataIndex makes sure 24 bytes fit before it calls this.
   */
  public IndexEntry(byte[] data, int offset)
  {
    int i = offset;
    this.key = new SecurityKey(data, offset);
    i += 8;
    this.startNo = ByteCodec2.readInt(data, i);
    i += 4;
    this.endNo = ByteCodec2.readInt(data, i);
    i += 4;
    this.minValue = ByteCodec2.readInt(data, i);
    i += 4;
    this.maxValue = ByteCodec2.readInt(data, i);
  }
}
