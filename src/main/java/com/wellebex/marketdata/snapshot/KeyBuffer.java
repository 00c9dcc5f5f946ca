/*
 * Collects a request body of security keys and field bytes and serialises it as each key's 8 bytes
 * followed by the field bytes. Keys keep duplicates, but field bytes are deduplicated on every
 * change, so byteCount is the number of distinct bytes and getSize equals the length that toBytes
 * writes.
 */
package com.wellebex.marketdata.snapshot;

import com.wellebex.protocol.Packable;
import com.wellebex.protocol.SecurityKey;

import java.util.ArrayList;
import java.util.List;

public final class KeyBuffer 
  implements Packable
{
  /**
   * Mirrors keys.size() as a short; addKey and setKeys keep the two in step.
   */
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
  
  /**
   * Copies the existing bytes into an array one longer and hands it to setBytes, so appending a
   * byte that is already present leaves the buffer unchanged: {1, 72} plus 1 stays {1, 72}.
   */
  public final void appendByte(byte value)
  {
    if (this.byteCount < 0) {
      this.byteCount = 0;
    }
    byte[] newBytes = new byte[this.byteCount + 1];
    if (this.byteCount == 0) {
      newBytes[0] = value;
    } else if (this.byteCount > 0) {
      System.arraycopy(this.bytes, 0, newBytes, 0, this.byteCount);
      
      newBytes[this.byteCount] = value;
    }
    setBytes(newBytes);
  }
  
  public final void addKey(SecurityKey key)
  {
    if (key != null)
    {
      if (this.keys == null) {
        this.keys = new ArrayList();
      }
      this.keys.add(key);
      this.keyCount = ((short)this.keys.size());
    }
  }
  
  /**
   * Keeps the caller's list itself, so later changes to that list are not reflected in keyCount; a
   * null list leaves the current keys in place.
   */
  public final void setKeys(List<SecurityKey> keys)
  {
    if (keys != null)
    {
      this.keys = keys;
      this.keyCount = ((short)this.keys.size());
    }
  }
  
  /**
   * Concatenates, then deduplicates through setBytes: {1, 72} plus {72, 5} becomes {1, 72, 5}.
   */
  public final void appendBytes(byte[] moreBytes)
  {
    if (moreBytes != null)
    {
      byte[] newBytes = new byte[this.byteCount + moreBytes.length];
      if (this.bytes == null)
      {
        System.arraycopy(moreBytes, 0, newBytes, 0, moreBytes.length);
      }
      else
      {
        System.arraycopy(this.bytes, 0, newBytes, 0, this.byteCount);
        
        System.arraycopy(moreBytes, 0, newBytes, this.byteCount, moreBytes.length);
      }
      setBytes(newBytes);
    }
  }
  
  public final int getByteCount()
  {
    return this.byteCount;
  }
  
  /**
   * Ignores null. Keeps the first occurrence of each value in its original order, using a nested
   * scan whose cost is quadratic in the length.
   */
  public final void setBytes(byte[] bytes)
  {
    if (bytes != null)
    {
      byte[] distinct = null;
      if (bytes != null)
      {
        List<Byte> byteList = new ArrayList<Byte>();
        for (int i = 0; i < bytes.length; i++) {
          byteList.add(Byte.valueOf(bytes[i]));
        }
        // drop repeated bytes, keeping the first occurrence
        for (int i = 0; i < byteList.size(); i++) {
          for (int j = i + 1; j < byteList.size(); j++) {
            if (byteList.get(i).equals(byteList.get(j)))
            {
              byteList.remove(j);
              // Steps back so the element shifted into position j is compared as well.
              j--;
            }
          }
        }
        distinct = new byte[byteList.size()];
        for (int i = 0; i < distinct.length; i++) {
          distinct[i] = byteList.get(i).byteValue();
        }
      }
      this.bytes = distinct;
      this.byteCount = ((short)this.bytes.length);
    }
  }
  
  @Override
  public final byte[] toBytes()
  {
    // Example: two keys and field bytes {1, 72} give 2 * 8 + 2 = 18 bytes, with the keys first.
    byte[] result = new byte[getSize()];
    int offset = 0;
    for (int j = 0; (this.keyCount > 0) && (j < this.keyCount); j++)
    {
      // Only the first 8 bytes of each key's encoding are copied.
      System.arraycopy(this.keys.get(j).toBytes(), 0, result, offset, 8);
      offset += 8;
    }
    if ((this.bytes != null) && (this.bytes.length > 0)) {
      System.arraycopy(this.bytes, 0, result, offset, this.bytes.length);
    }
    return result;
  }
  
  @Override
  public final int getSize()
  {
    return 0 + this.keyCount * 8 + this.byteCount;
  }
}
