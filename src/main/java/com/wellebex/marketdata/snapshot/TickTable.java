package com.wellebex.marketdata.snapshot;

import com.wellebex.protocol.Header2;
import com.wellebex.protocol.Packet;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

import java.util.ArrayList;

public final class TickTable 
  extends Packet
{
  private ArrayList<TickRecord> records;
  
  private short count;
  
  private byte sortOrder = 3;
  
  public TickTable(byte[] paramArrayOfByte)
  {
    this(paramArrayOfByte, 0);
  }
  
  private TickTable(byte[] paramArrayOfByte, int paramInt)
  {
    this.header = new Header2(paramArrayOfByte, (byte)0);
    short s1 = ByteCodec2.readShort(paramArrayOfByte, 16);
    short s2 = ByteCodec2.readShort(paramArrayOfByte, 18);
    paramInt += 
    
      16 + 2 + 2;
    this.count = ((short)Math.max(0, s2 > 0 ? Math.min(s1, (paramArrayOfByte.length - paramInt) / s2) : 0));
    this.records = new ArrayList(this.count);
    for (int i = 0; i < this.count; i++)
    {
      TickRecord localTickRecord = new TickRecord(paramArrayOfByte, paramInt);
      localTickRecord.setIndex(s2);
      paramInt += localTickRecord.getIndex();
      if (this.records != null) {
        this.records.add(localTickRecord);
      }
    }
  }
  
  public final int getCount()
  {
    return this.count;
  }
  
  public final TickRecord getRecord(int paramInt)
  {
    return (this.records == null) || (paramInt < 0) || (paramInt >= this.records.size()) ? null : (TickRecord)this.records.get(paramInt);
  }
  
  public final void setSortOrder(byte paramByte)
  {
    this.sortOrder = paramByte;
  }
  
  public final byte getSortOrder()
  {
    return this.sortOrder;
  }
}
