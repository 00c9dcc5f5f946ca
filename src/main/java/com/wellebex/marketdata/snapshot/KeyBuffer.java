package com.wellebex.marketdata.snapshot;

import com.wellebex.protocol.Packable;
import com.wellebex.protocol.SecurityKey;

import java.util.ArrayList;
import java.util.List;

public final class KeyBuffer 
  implements Packable
{
  private short keyCount;
  
  private List<SecurityKey> keys;
  
  private byte[] bytes;
  
  private short byteCount;
  
  public KeyBuffer()
  {
    this.keyCount = 0;
    this.byteCount = 0;
  }
  
  public final int getKeyCount()
  {
    return this.keyCount;
  }
  
  public final void appendByte(byte paramByte)
  {
    if (this.byteCount < 0) {
      this.byteCount = 0;
    }
    byte[] arrayOfByte = new byte[this.byteCount + 1];
    if (this.byteCount == 0) {
      arrayOfByte[0] = paramByte;
    } else if (this.byteCount > 0) {
      System.arraycopy(this.bytes, 0, arrayOfByte, 0, this.byteCount);
      
      arrayOfByte[this.byteCount] = paramByte;
    }
    setBytes(arrayOfByte);
  }
  
  public final void addKey(SecurityKey paramSecurityKey)
  {
    if (paramSecurityKey != null)
    {
      if (this.keys == null) {
        this.keys = new ArrayList();
      }
      this.keys.add(paramSecurityKey);
      this.keyCount = ((short)this.keys.size());
    }
  }
  
  public final void setKeys(List<SecurityKey> paramList)
  {
    if (paramList != null)
    {
      this.keys = paramList;
      this.keyCount = ((short)this.keys.size());
    }
  }
  
  public final void appendBytes(byte[] paramArrayOfByte)
  {
    if (paramArrayOfByte != null)
    {
      byte[] arrayOfByte = new byte[this.byteCount + paramArrayOfByte.length];
      if (this.bytes == null)
      {
        System.arraycopy(paramArrayOfByte, 0, arrayOfByte, 0, paramArrayOfByte.length);
      }
      else
      {
        System.arraycopy(this.bytes, 0, arrayOfByte, 0, this.byteCount);
        
        System.arraycopy(paramArrayOfByte, 0, arrayOfByte, this.byteCount, paramArrayOfByte.length);
      }
      setBytes(arrayOfByte);
    }
  }
  
  public final int getByteCount()
  {
    return this.byteCount;
  }
  
  public final void setBytes(byte[] paramArrayOfByte)
  {
    if (paramArrayOfByte != null)
    {
      byte[] arrayOfByte = null;
      if (paramArrayOfByte != null)
      {
        List<Byte> localList = new ArrayList<Byte>();
        for (int i = 0; i < paramArrayOfByte.length; i++) {
          localList.add(Byte.valueOf(paramArrayOfByte[i]));
        }
        // drop repeated bytes, keeping the first occurrence
        for (int i = 0; i < localList.size(); i++) {
          for (int j = i + 1; j < localList.size(); j++) {
            if (localList.get(i).equals(localList.get(j)))
            {
              localList.remove(j);
              j--;
            }
          }
        }
        arrayOfByte = new byte[localList.size()];
        for (int i = 0; i < arrayOfByte.length; i++) {
          arrayOfByte[i] = localList.get(i).byteValue();
        }
      }
      this.bytes = arrayOfByte;
      this.byteCount = ((short)this.bytes.length);
    }
  }
  
  @Override
  public final byte[] toBytes()
  {
    byte[] arrayOfByte = new byte[getSize()];
    int i = 0;
    for (int j = 0; (this.keyCount > 0) && (j < this.keyCount); j++)
    {
      System.arraycopy(((SecurityKey)this.keys.get(j)).toBytes(), 0, arrayOfByte, i, 8);
      i += 8;
    }
    if ((this.bytes != null) && (this.bytes.length > 0)) {
      System.arraycopy(this.bytes, 0, arrayOfByte, i, this.bytes.length);
    }
    return arrayOfByte;
  }
  
  @Override
  public final int getSize()
  {
    return 0 + this.keyCount * 8 + this.byteCount;
  }
}
