package com.wellebex.protocol;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

public final class IndexEntry
{
  public SecurityKey key;
  public int startNo;
  public int endNo;
  public int minValue;
  public int maxValue;

  public IndexEntry(byte[] paramArrayOfByte, int paramInt)
  {
    int i = paramInt;
    this.key = new SecurityKey(paramArrayOfByte, paramInt);
    i += 8;
    this.startNo = ByteCodec2.readInt(paramArrayOfByte, i);
    i += 4;
    this.endNo = ByteCodec2.readInt(paramArrayOfByte, i);
    i += 4;
    this.minValue = ByteCodec2.readInt(paramArrayOfByte, i);
    i += 4;
    this.maxValue = ByteCodec2.readInt(paramArrayOfByte, i);
  }
}
