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
  
  public ItemIndex(byte[] paramArrayOfByte)
  {
    this(paramArrayOfByte, 0);
  }
  
  private ItemIndex(byte[] paramArrayOfByte, int paramInt)
  {
    super(paramArrayOfByte, (byte)0);
    short s = ByteCodec2.readShort(paramArrayOfByte, 16);
    paramInt += 
    
      16 + 2 + 2;
    this.count = ((short)Math.max(0, Math.min(s, (paramArrayOfByte.length - paramInt) / 20)));
    this.items = new ArrayList(this.count);
    for (int i = 0; i < this.count; i++)
    {
      PriceLevel localPriceLevel = new PriceLevel(paramArrayOfByte, paramInt);
      paramInt += 20;
      if (this.items != null) {
        this.items.add(localPriceLevel);
      }
    }
  }
  
  public final PriceLevel findItem(SecurityKey paramSecurityKey)
  {
    if ((paramSecurityKey == null) || (this.items == null)) {
      return null;
    }
    for (int i = 0; i < this.count; i++)
    {
      PriceLevel localPriceLevel = (PriceLevel)this.items.get(i);
      if (localPriceLevel.matchesKey(paramSecurityKey)) {
        return localPriceLevel;
      }
    }
    return null;
  }
}
