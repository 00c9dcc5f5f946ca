/*
 * Parses a block of keyed rows: a header, a row count, a list of field opcode bytes, then one
 * Record per row decoded with those opcodes. The opcode list also serves as the column map, so
 * indexOfKeyByte turns a field byte into the index passed to Record.getValue.
 */
package com.wellebex.marketdata.snapshot;

import com.wellebex.protocol.Header2;
import com.wellebex.protocol.Packet;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

import java.util.ArrayList;

public final class BlockTable
  extends Packet
{
  private ArrayList<Record> rows;
  
  /**
   * The opcode bytes in column order; each Record reads one value per byte.
   */
  private byte[] keyBytes;
  
  private short count;
  
  private short keyLength = 0;
  
  public BlockTable(byte[] data, int functionId)
    throws Exception
  {
    this(data, functionId, (byte)0);
  }
  
  private BlockTable(byte[] data, int functionId, byte paramByte)
    throws Exception
  {
    this.header = new Header2(data, (byte)0);
    // The count at offset 16 and the opcode length at offset 20 follow the header, and the opcodes
    // start at offset 22.
    short rowCount = ByteCodec2.readShort(data, 16);
    short keyLength = ByteCodec2.readShort(data, 20);
    this.keyLength = keyLength;
    this.count = rowCount;
    this.keyBytes = new byte[keyLength];
    System.arraycopy(data, 22, this.keyBytes, 0, keyLength);
    int offset = 22 + keyLength;
    this.rows = new ArrayList(this.count);
    for (int j = 0; j < this.count; j++)
    {
      Record row = new Record(data, offset, this.keyBytes, functionId);
      // Rows vary in length, so each row's own byte length locates the next one.
      offset += row.getByteLength();
      this.rows.add(row);
    }
  }
  
  /**
   * Example: with opcodes {1, 72}, a search for 72 returns 1 and a byte not in the list returns
   * -1; the first match wins.
   */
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
  
  public final Record getRow(int index)
  {
    return (this.rows == null) || (index < 0) || (index >= this.rows.size()) ? null : this.rows.get(index);
  }
  
  public final short getCount()
  {
    return this.count;
  }
}
