/*
 * Decodes one row of a RowTable, an 8-byte security key followed by one value per opcode through
 * ValueTypes, with no trailer, so byteLength is 8 plus the size of every value. Values are read
 * under whatever ValueTypes version is currently set.
 */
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
  
  public TableRow2(RowTable table, byte[] data, int offset, byte[] opcodes)
    throws Exception
  {
    this.table = table;
    this.byteLength = 0;
    this.key = new SecurityKey(data, offset);
    offset += 8;
    this.byteLength += 8;
    this.values = new ArrayList(opcodes.length);
    for (int i = 0; i < opcodes.length; i++)
    {
      this.values.add(ValueTypes.readValue(opcodes[i], data, offset));
      // Example: two opcodes whose values take 4 and 8 bytes give a byteLength of 8 + 4 + 8 = 20.
      int size = ValueTypes.sizeOf(opcodes[i], data, offset);
      offset += size;
      this.byteLength += size;
    }
  }
  
  public final int getByteLength()
  {
    return this.byteLength;
  }
  
  public final Object getValue(int index)
  {
    if ((this.values == null) || (index < 0) || (index >= this.values.size())) {
      return null;
    }
    return this.values.get(index);
  }
  
  public final boolean matchesKey(SecurityKey other)
  {
    // Returns false when either key is null; otherwise SecurityKey.matches decides.
    return (this.key == null) || (other == null) ? false : this.key.matches(other);
  }
}
