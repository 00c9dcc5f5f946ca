/*
 * Parses a table whose byte at offset 16 gives the number of opcode bytes, which are listed from
 * offset 18, followed by TableRow2 rows until the buffer ends. indexOfKeyByte maps a field byte to
 * its value index within each row.
 */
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
  
  public RowTable(byte[] data)
    throws Exception
  {
    super(data);
    
    // The length is read as a signed byte, so at most 127 opcodes can be listed.
    this.keyLength = data[16];
    this.keyBytes = new byte[this.keyLength];
    System.arraycopy(data, 18, this.keyBytes, 0, this.keyLength);
    int offset = 18 + this.keyLength;
    // No row count is sent, so the loop stops once a row ends at or past the end of the data.
    while (offset < data.length)
    {
      TableRow2 row = new TableRow2(this, data, offset, this.keyBytes);
      offset += row.getByteLength();
      this.rows.add(row);
    }
  }
  
  public final int indexOfKeyByte(byte keyByte)
  {
    if (this.keyBytes == null) {
      return -1;
    }
    for (int i = 0; i < this.keyBytes.length; i++) {
      if (this.keyBytes[i] == keyByte) {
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
