package com.wellebex.protocol;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

import java.util.ArrayList;

public final class DataIndex extends Packet
{
  private byte format;
  private byte entrySize;
  private short count;
  private ArrayList<IndexEntry> entries = null;

  public DataIndex(byte[] paramArrayOfByte) {
    super(paramArrayOfByte);
    this.count = ByteCodec2.readShort(paramArrayOfByte, 16);
    this.format = paramArrayOfByte[18];
    if (this.format == 0) {
      int i = 20;
      this.entrySize = paramArrayOfByte[19];
      this.entries = new ArrayList();
      int j = this.entrySize + 8;
      for (int k = 0; k < this.count; k++) {
        if ((i < 0) || (i + 24 > paramArrayOfByte.length))
          break;
        IndexEntry localIndexEntry = new IndexEntry(paramArrayOfByte, i);
        this.entries.add(localIndexEntry);
        i += j;
      }
    }
  }

  public final IndexEntry find(SecurityKey paramSecurityKey) {
    if (this.entries != null) {
      for (int i = 0; i < this.entries.size(); i++) {
        IndexEntry localIndexEntry = (IndexEntry)this.entries.get(i);
        if (localIndexEntry.key.matches(paramSecurityKey)) {
          return localIndexEntry;
        }
      }
    }
    return null;
  }

  public final ArrayList<IndexEntry> getEntries() {
    return this.entries;
  }
}
