package com.wellebex.marketdata.snapshot;

import com.wellebex.protocol.Packet;

import java.util.ArrayList;
import java.util.List;

public final class RowTable 
  extends Packet
{
  private byte[] keyBytes;
  
  private int keyLength;
  
  private List<TableRow2> rows = new ArrayList();
  
  public RowTable(byte[] paramArrayOfByte)
    throws Exception
  {
    super(paramArrayOfByte);
    
    this.keyLength = paramArrayOfByte[16];
    this.keyBytes = new byte[this.keyLength];
    System.arraycopy(paramArrayOfByte, 18, this.keyBytes, 0, this.keyLength);
    int i = 18 + this.keyLength;
    while (i < paramArrayOfByte.length)
    {
      TableRow2 localTableRow2 = new TableRow2(this, paramArrayOfByte, i, this.keyBytes);
      i += localTableRow2.getByteLength();
      this.rows.add(localTableRow2);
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
  
  public final List<TableRow2> getRows()
  {
    return this.rows;
  }
  
  public final int getRowCount()
  {
    return this.rows == null ? 0 : this.rows.size();
  }
}
