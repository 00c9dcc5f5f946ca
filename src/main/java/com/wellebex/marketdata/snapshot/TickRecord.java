package com.wellebex.marketdata.snapshot;

import com.wellebex.core.util.data.binary.codec.ByteCodec;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

public final class TickRecord
{
  // record length, supplied by the owning table
  private int index;
  
  private long time;
  
  private long open;
  
  private long high;
  
  private long low;
  
  private long close;
  
  private long preClose;
  
  private long amount;
  
  private long volume;
  
  private byte firstFlag;
  
  private int firstValue;
  
  private byte mode;
  
  private int countA;
  
  private byte statusFlag;
  
  private int status;
  
  private byte lastFlag;
  
  private int lastValue;
  
  public TickRecord(byte[] paramArrayOfByte, int paramInt)
  {
    int i = paramInt;
    this.time = ByteCodec.readLong(paramArrayOfByte, i);
    i += 4;
    this.open = ByteCodec.readLong(paramArrayOfByte, i);
    i += 4;
    this.high = ByteCodec.readLong(paramArrayOfByte, i);
    i += 4;
    this.low = ByteCodec.readLong(paramArrayOfByte, i);
    i += 4;
    this.close = ByteCodec.readLong(paramArrayOfByte, i);
    i += 4;
    this.preClose = ByteCodec.readLong(paramArrayOfByte, i);
    i += 4;
    this.amount = ByteCodec.readLong(paramArrayOfByte, i);
    i += 4;
    this.volume = ByteCodec.readLong(paramArrayOfByte, i);
    i += 4;
    this.firstFlag = paramArrayOfByte[i];
    i++;
    this.firstValue = ByteCodec2.readInt(paramArrayOfByte, i);
    i += 4;
    this.mode = paramArrayOfByte[i];
    i++;
    this.countA = ByteCodec2.readInt(paramArrayOfByte, i);
    i += 4;
    this.statusFlag = paramArrayOfByte[i];
    i++;
    this.status = ByteCodec2.readInt(paramArrayOfByte, i);
    i += 4;
    this.lastFlag = paramArrayOfByte[i];
    i++;
    this.lastValue = ByteCodec2.readInt(paramArrayOfByte, i);
  }
  
  public final int getIndex()
  {
    return this.index;
  }
  
  public final void setIndex(int paramInt)
  {
    this.index = paramInt;
  }
  
  public final long getTime()
  {
    return this.time;
  }
  
  public final long getOpen()
  {
    return this.open;
  }
  
  public final long getHigh()
  {
    return this.high;
  }
  
  public final long getLow()
  {
    return this.low;
  }
  
  public final long getClose()
  {
    return this.close;
  }
  
  public final byte getMode()
  {
    return this.mode;
  }
  
  public final int getCount()
  {
    return this.countA;
  }
  
  public final int getStatus()
  {
    return this.status;
  }
}
