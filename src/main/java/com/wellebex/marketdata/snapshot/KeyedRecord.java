package com.wellebex.marketdata.snapshot;

import com.wellebex.protocol.Packable;
import com.wellebex.protocol.SecurityKey;

public final class KeyedRecord 
  implements Packable
{
  private SecurityKey key;
  private short kind;
  private short flags;
  
  public final void setKey(SecurityKey paramSecurityKey)
  {
    this.key = paramSecurityKey;
  }
  
  public final void setKind(short paramShort)
  {
    this.kind = paramShort;
  }
  
  public final void setFlags(short paramShort)
  {
    this.flags = paramShort;
  }
  
  public final void setReserved1(short paramShort)
  {
    this.reserved1 = paramShort;
  }
  
  private short reserved1;
  private short reserved2;
  
  @Override
  public final byte[] toBytes()
  {
    byte[] arrayOfByte = new byte[16];
    if (this.key != null) {
      System.arraycopy(this.key.toBytes(), 0, arrayOfByte, 0, 8);
    }
    arrayOfByte[8] = ((byte)(this.kind & 0xFF));
    arrayOfByte[9] = ((byte)(this.kind >> 8 & 0xFF));
    arrayOfByte[10] = ((byte)(this.flags & 0xFF));
    arrayOfByte[11] = ((byte)(this.flags >> 8 & 0xFF));
    arrayOfByte[12] = ((byte)(this.reserved1 & 0xFF));
    arrayOfByte[13] = ((byte)(this.reserved1 >> 8 & 0xFF));
    arrayOfByte[14] = ((byte)(this.reserved2 & 0xFF));
    arrayOfByte[15] = ((byte)(this.reserved2 >> 8 & 0xFF));
    
    return arrayOfByte;
  }
  
  @Override
  public final int getSize()
  {
    return 16;
  }
}
