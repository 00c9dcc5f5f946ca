/*
 * Decodes a packet of fixed 20-byte price levels that follow a 20-byte prefix, and finds one level
 * by security key with a linear scan.
 */
package com.wellebex.marketdata.snapshot;

import com.wellebex.protocol.Packet;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

import java.util.ArrayList;

public final class ItemIndex 
  extends Packet
{
  private ArrayList<PriceLevel> items;
  
  private short count;
  
  public ItemIndex(byte[] data)
  {
    this(data, 0);
  }
  
  private ItemIndex(byte[] data, int offset)
  {
    super(data, (byte)0);
    short itemCount = ByteCodec2.readShort(data, 16);
    offset += 
    
      16 + 2 + 2;
    // Clamps the declared count to what the buffer holds: an 80-byte packet leaves 60 bytes after
    // the prefix, so at most 3 levels are read, and a negative count becomes 0.
    this.count = ((short)Math.max(0, Math.min(itemCount, (data.length - offset) / 20)));
    this.items = new ArrayList(this.count);
    for (int i = 0; i < this.count; i++)
    {
      PriceLevel level = new PriceLevel(data, offset);
      offset += 20;
      if (this.items != null) {
        this.items.add(level);
      }
    }
  }
  
  /**
   * Returns the first level whose key matches, or null when no level matches or the key is null.
   */
  public final PriceLevel findItem(SecurityKey key)
  {
    if ((key == null) || (this.items == null)) {
      return null;
    }
    for (int i = 0; i < this.count; i++)
    {
      PriceLevel level = this.items.get(i);
      if (level.matchesKey(key)) {
        return level;
      }
    }
    return null;
  }
}
