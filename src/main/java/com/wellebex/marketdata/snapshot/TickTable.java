/*
 * Parses a tick table: a header, a record count at offset 16 and a record size at offset 18, then
 * records at fixed steps of that size from offset 20. Each TickRecord is given the size, so the
 * loop advances by the header value rather than by the fields decoded. sortOrder is kept for
 * callers and does not affect parsing.
 */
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
  
  /**
   * Defaults to 3 until setSortOrder is called.
   */
  private byte sortOrder = 3;
  
  public TickTable(byte[] data)
  {
    this(data, 0);
  }
  
  private TickTable(byte[] data, int offset)
  {
    this.header = new Header2(data, (byte)0);
    short recordCount = ByteCodec2.readShort(data, 16);
    short recordSize = ByteCodec2.readShort(data, 18);
    offset += 
    
      16 + 2 + 2;
    // Clamps the count to what fits: 120 bytes with a size of 50 give (120 - 20) / 50 = 2. A size
    // of 0 or less gives 0, so there is no division by zero.
    this.count = ((short)Math.max(0, recordSize > 0 ? Math.min(recordCount, (data.length - offset) / recordSize) : 0));
    this.records = new ArrayList(this.count);
    for (int i = 0; i < this.count; i++)
    {
      TickRecord record = new TickRecord(data, offset);
      record.setRecordLength(recordSize);
      offset += record.getRecordLength();
      if (this.records != null) {
        this.records.add(record);
      }
    }
  }
  
  public final int getCount()
  {
    return this.count;
  }
  
  public final TickRecord getRecord(int index)
  {
    // Returns null for an index outside the parsed records.
    return (this.records == null) || (index < 0) || (index >= this.records.size()) ? null : this.records.get(index);
  }
  
  public final void setSortOrder(byte sortOrder)
  {
    this.sortOrder = sortOrder;
  }
  
  public final byte getSortOrder()
  {
    return this.sortOrder;
  }
}
