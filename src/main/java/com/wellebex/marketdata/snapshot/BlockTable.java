package com.wellebex.marketdata.snapshot;

import com.wellebex.protocol.Header2;
import com.wellebex.protocol.Packet;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

import java.util.ArrayList;

public final class BlockTable
  extends Packet
{
  private ArrayList<Record> rows;
  
  private byte[] keyBytes;
  
  private short count;
  
  private short keyLength = 0;
  
  public BlockTable(byte[] paramArrayOfByte, int paramInt)
    throws Exception
  {
    this(paramArrayOfByte, paramInt, (byte)0);
  }
  
  private BlockTable(byte[] paramArrayOfByte, int paramInt, byte paramByte)
    throws Exception
  {
    this.header = new Header2(paramArrayOfByte, (byte)0);
    short s1 = ByteCodec2.readShort(paramArrayOfByte, 16);
    short s2 = ByteCodec2.readShort(paramArrayOfByte, 20);
    this.keyLength = s2;
    this.count = s1;
    this.keyBytes = new byte[s2];
    System.arraycopy(paramArrayOfByte, 22, this.keyBytes, 0, s2);
    int i = 22 + s2;
    this.rows = new ArrayList(this.count);
    for (int j = 0; j < this.count; j++)
    {
      Record localRecord = new Record(paramArrayOfByte, i, this.keyBytes, paramInt);
      i += localRecord.getByteLength();
      this.rows.add(localRecord);
    }
  }
  
  public final int indexOfKeyByte(byte paramByte)
  {
    if (this.keyBytes == null) {
      return -1;
    }
    for (int i = 0; i < this.keyBytes.length; i++) {
      if (this.keyBytes[i] == paramByte) {
        return i;
      }
    }
    return -1;
  }
  
  public final Record getRow(int paramInt)
  {
    return (this.rows == null) || (paramInt < 0) || (paramInt >= this.rows.size()) ? null : (Record)this.rows.get(paramInt);
  }
  
  public final short getCount()
  {
    return this.count;
  }
}
