package com.wellebex.marketdata.snapshot;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

public final class PriceLevel
{
  private SecurityKey key;
  
  private float open;
  
  private float close;
  
  private float volume;
  
  public PriceLevel(byte[] paramArrayOfByte, int paramInt)
  {
    this.key = new SecurityKey(paramArrayOfByte, paramInt);
    paramInt += 8;
    this.open = ByteCodec2.readFloat(paramArrayOfByte, paramInt);
    paramInt += 4;
    this.close = ByteCodec2.readFloat(paramArrayOfByte, paramInt);
    paramInt += 4;
    this.volume = ByteCodec2.readFloat(paramArrayOfByte, paramInt);
  }
  
  public final float getVolume()
  {
    return this.volume;
  }
  
  public final boolean matchesKey(SecurityKey paramSecurityKey)
  {
    return (this.key == null) || (paramSecurityKey == null) ? false : this.key.matches(paramSecurityKey);
  }
}
