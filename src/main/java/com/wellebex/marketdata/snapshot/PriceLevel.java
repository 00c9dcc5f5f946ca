/*
 * Decodes one 20-byte price level, an 8-byte security key followed by three floats read in order,
 * and tests whether the level belongs to a given key.
 */
package com.wellebex.marketdata.snapshot;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

public final class PriceLevel
{
  private SecurityKey key;
  
  private float open;
  
  private float close;
  
  private float volume;
  
  public PriceLevel(byte[] data, int offset)
  {
    this.key = new SecurityKey(data, offset);
    offset += 8;
    this.open = ByteCodec2.readFloat(data, offset);
    offset += 4;
    this.close = ByteCodec2.readFloat(data, offset);
    offset += 4;
    this.volume = ByteCodec2.readFloat(data, offset);
  }
  
  public final float getVolume()
  {
    return this.volume;
  }
  
  /**
   * Returns false when either key is null; otherwise the result comes from SecurityKey.matches.
   */
  public final boolean matchesKey(SecurityKey other)
  {
    return (this.key == null) || (other == null) ? false : this.key.matches(other);
  }
}
