package com.wellebex.marketdata.snapshot;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.resource.value.ValueTypes;

import java.util.ArrayList;

public final class TableRow2
{
  final RowTable table;
  private SecurityKey key;
  private ArrayList<Object> values;
  private int byteLength = 0;
  
  public TableRow2(RowTable paramRowTable, byte[] paramArrayOfByte1, int paramInt, byte[] paramArrayOfByte2)
    throws Exception
  {
    this.table = paramRowTable;
    this.byteLength = 0;
    this.key = new SecurityKey(paramArrayOfByte1, paramInt);
    paramInt += 8;
    this.byteLength += 8;
    this.values = new ArrayList(paramArrayOfByte2.length);
    for (int i = 0; i < paramArrayOfByte2.length; i++)
    {
      this.values.add(ValueTypes.readValue(paramArrayOfByte2[i], paramArrayOfByte1, paramInt));
      int j = ValueTypes.sizeOf(paramArrayOfByte2[i], paramArrayOfByte1, paramInt);
      paramInt += j;
      this.byteLength += j;
    }
  }
  
  public final int getByteLength()
  {
    return this.byteLength;
  }
  
  public final Object getValue(int paramInt)
  {
    if ((this.values == null) || (paramInt < 0) || (paramInt >= this.values.size())) {
      return null;
    }
    return this.values.get(paramInt);
  }
  
  public final boolean matchesKey(SecurityKey paramSecurityKey)
  {
    return (this.key == null) || (paramSecurityKey == null) ? false : this.key.matches(paramSecurityKey);
  }
}
