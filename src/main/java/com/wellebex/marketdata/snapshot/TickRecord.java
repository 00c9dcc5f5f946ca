/*
 * Holds one tick table record: open, high, low, close, previous close, amount and volume read as
 * longs, followed by four flag-and-int pairs. The constructor moves a cursor through the fields in
 * order. The owning table sets recordLength afterwards, and that value, not the bytes read here,
 * moves the table to the next record.
 */
package com.wellebex.marketdata.snapshot;

import com.wellebex.core.util.data.binary.codec.ByteCodec;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

public final class TickRecord
{
  // record length, supplied by the owning table
  private int recordLength;
  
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
  
  private int count;
  
  private byte statusFlag;
  
  private int status;
  
  private byte lastFlag;
  
  private int lastValue;
  
  public TickRecord(byte[] data, int offset)
  {
    int i = offset;
    this.time = ByteCodec.readLong(data, i);
    // The cursor moves 4 after each long read, so the eight leading reads start at offset+0
    // through offset+28.
    i += 4;
    this.open = ByteCodec.readLong(data, i);
    i += 4;
    this.high = ByteCodec.readLong(data, i);
    i += 4;
    this.low = ByteCodec.readLong(data, i);
    i += 4;
    this.close = ByteCodec.readLong(data, i);
    i += 4;
    this.preClose = ByteCodec.readLong(data, i);
    i += 4;
    this.amount = ByteCodec.readLong(data, i);
    i += 4;
    this.volume = ByteCodec.readLong(data, i);
    i += 4;
    // From here each one-byte field comes before a 4-byte int, so the int reads start at
    // offset+33, +38, +43 and +48.
    this.firstFlag = data[i];
    i++;
    this.firstValue = ByteCodec2.readInt(data, i);
    i += 4;
    this.mode = data[i];
    i++;
    this.count = ByteCodec2.readInt(data, i);
    i += 4;
    this.statusFlag = data[i];
    i++;
    this.status = ByteCodec2.readInt(data, i);
    i += 4;
    this.lastFlag = data[i];
    i++;
    this.lastValue = ByteCodec2.readInt(data, i);
  }
  
  public final int getRecordLength()
  {
    return this.recordLength;
  }
  
  /**
   * TickTable sets this from the record size given in its header.
   */
  public final void setRecordLength(int recordLength)
  {
    this.recordLength = recordLength;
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
    return this.count;
  }
  
  public final int getStatus()
  {
    return this.status;
  }
}
