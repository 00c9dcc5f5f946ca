/*
 * Decodes an 8-byte security key, then one value per opcode, and adds up the bytes consumed into
 * byteLength for Record. Before reading, it sets the static ValueTypes version, which controls how
 * readValue and sizeOf decode, so each row parsed in turn resets it from its own key.
 */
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
  
  public RecordBody(Record owner, byte[] data, int offset, byte[] opcodes, int functionId)
    throws Exception
  {
    this.owner = owner;
    this.byteLength = 0;
    this.byteLength = 0;
    this.key = new SecurityKey(data, offset);
    offset += 8;
    this.byteLength += 8;
    if (ConnectionManager.getInstance().getVersion() == 64)
    {
      if (this.key != null)
      {
        int marketGroup = this.key.getMarket() & 0xFF00;
        // On version 64, market groups 4352, 4608 and 4864 and function 5021 select value version
        // 2; every other key selects 1.
        if ((marketGroup == 4352) || (marketGroup == 4608) || (marketGroup == 4864) || (functionId == 5021)) {
          ValueTypes.setVersion((byte)2);
        } else {
          ValueTypes.setVersion((byte)1);
        }
      }
    }
    else {
      ValueTypes.setVersion((byte)1);
    }
    this.values = new ArrayList(opcodes.length);
    for (int j = 0; j < opcodes.length; j++)
    {
      this.values.add(ValueTypes.readValue(opcodes[j], data, offset));
      // The size is taken from the data at the same offset as the read, so a value whose width
      // depends on its content still moves the cursor correctly.
      int size = ValueTypes.sizeOf(opcodes[j], data, offset);
      offset += size;
      this.byteLength += size;
    }
  }
  
  public final SecurityKey getKey()
  {
    return this.key;
  }
  
  public final Object getValue(int index)
  {
    return (this.values == null) || (index < 0) || (index >= this.values.size()) ? null : this.values.get(index);
  }
  
  public final void setValue(int index, Object value)
  {
    // Out-of-range indexes are ignored, matching getValue, which returns null for them.
    if ((this.values != null) && (index >= 0) && (index < this.values.size())) {
      this.values.set(index, value);
    }
  }
  
  public final int getByteLength()
  {
    return this.byteLength;
  }
}
