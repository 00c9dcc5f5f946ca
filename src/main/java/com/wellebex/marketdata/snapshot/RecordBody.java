package com.wellebex.marketdata.snapshot;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.resource.value.ValueTypes;

import java.util.ArrayList;

public final class RecordBody
{
  final Record owner;
  
  private SecurityKey key;
  
  private ArrayList<Object> values;
  
  private int byteLength;
  
  public RecordBody(Record paramRecord, byte[] paramArrayOfByte, int paramInt1, byte[] paramArrayOfByte2, int paramInt2)
    throws Exception
  {
    this.owner = paramRecord;
    this.byteLength = 0;
    this.byteLength = 0;
    this.key = new SecurityKey(paramArrayOfByte, paramInt1);
    paramInt1 += 8;
    this.byteLength += 8;
    if (ConnectionManager.getInstance().getVersion() == 64)
    {
      if (this.key != null)
      {
        int i = this.key.getMarket() & 0xFF00;
        if ((i == 4352) || (i == 4608) || (i == 4864) || (paramInt2 == 5021)) {
          ValueTypes.setVersion((byte)2);
        } else {
          ValueTypes.setVersion((byte)1);
        }
      }
    }
    else {
      ValueTypes.setVersion((byte)1);
    }
    this.values = new ArrayList(paramArrayOfByte2.length);
    for (int j = 0; j < paramArrayOfByte2.length; j++)
    {
      this.values.add(ValueTypes.readValue(paramArrayOfByte2[j], paramArrayOfByte, paramInt1));
      int k = ValueTypes.sizeOf(paramArrayOfByte2[j], paramArrayOfByte, paramInt1);
      paramInt1 += k;
      this.byteLength += k;
    }
  }
  
  public final SecurityKey getKey()
  {
    return this.key;
  }
  
  public final Object getValue(int paramInt)
  {
    return (this.values == null) || (paramInt < 0) || (paramInt >= this.values.size()) ? null : this.values.get(paramInt);
  }
  
  public final void setValue(int paramInt, Object paramObject)
  {
    if ((this.values != null) && (paramInt >= 0) && (paramInt < this.values.size())) {
      this.values.set(paramInt, paramObject);
    }
  }
  
  public final int getByteLength()
  {
    return this.byteLength;
  }
}
