/*
 * Serialises one security key and four 16-bit fields into a fixed 16-byte record, low byte first.
 * When no key is set, the code writes nothing into the first 8 bytes.
 */
package com.wellebex.marketdata.snapshot;

import com.wellebex.protocol.Packable;
import com.wellebex.protocol.SecurityKey;

public final class KeyedRecord 
  implements Packable
{
  private SecurityKey key;
  private short kind;
  private short flags;
  
  public final void setKey(SecurityKey key)
  {
    this.key = key;
  }
  
  public final void setKind(short kind)
  {
    this.kind = kind;
  }
  
  public final void setFlags(short flags)
  {
    this.flags = flags;
  }
  
  public final void setReserved1(short reserved1)
  {
    this.reserved1 = reserved1;
  }
  
  private short reserved1;
  private short reserved2;
  
  @Override
  public final byte[] toBytes()
  {
    byte[] bytes = new byte[16];
    if (this.key != null) {
      System.arraycopy(this.key.toBytes(), 0, bytes, 0, 8);
    }
    // Each short is written low byte first: a kind of 0x0102 puts 0x02 in byte 8 and 0x01 in byte
    // 9.
    bytes[8] = ((byte)(this.kind & 0xFF));
    bytes[9] = ((byte)(this.kind >> 8 & 0xFF));
    bytes[10] = ((byte)(this.flags & 0xFF));
    bytes[11] = ((byte)(this.flags >> 8 & 0xFF));
    bytes[12] = ((byte)(this.reserved1 & 0xFF));
    bytes[13] = ((byte)(this.reserved1 >> 8 & 0xFF));
    bytes[14] = ((byte)(this.reserved2 & 0xFF));
    bytes[15] = ((byte)(this.reserved2 >> 8 & 0xFF));
    
    return bytes;
  }
  
  @Override
  public final int getSize()
  {
    return 16;
  }
}
