/*
 * Parses an index packet into IndexEntry records: a count at offset 16 and a format byte at 18.
 * Only format 0 also reads an entry size at 19 and entries from offset 20. find then scans the
 * entries in order for a matching SecurityKey.
 */
package com.wellebex.protocol;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

import java.util.ArrayList;

public final class DataIndex extends Packet
{
  private byte format;
  private byte entrySize;
  private short count;
  private ArrayList<IndexEntry> entries = null;

  public DataIndex(byte[] data) {
    super(data);
    this.count = ByteCodec2.readShort(data, 16);
    this.format = data[18];
    if (this.format == 0) {
      int offset = 20;
      this.entrySize = data[19];
      this.entries = new ArrayList();
      // Entries are spaced entrySize + 8 bytes apart, so an entrySize of 16 gives a 24-byte
      // stride, while each IndexEntry reads 24 bytes.
      int step = this.entrySize + 8;
      for (int k = 0; k < this.count; k++) {
        // Stops early when a full 24-byte entry would not fit, so entries may end up shorter than
        // count.
        if ((offset < 0) || (offset + 24 > data.length))
          break;
        IndexEntry entry = new IndexEntry(data, offset);
        this.entries.add(entry);
        offset += step;
      }
    }
  }

  public final IndexEntry find(SecurityKey key) {
    if (this.entries != null) {
      for (int i = 0; i < this.entries.size(); i++) {
        IndexEntry entry = this.entries.get(i);
        if (entry.key.matches(key)) {
          return entry;
        }
      }
    }
    // Also returns null when the format was not 0, because entries is then never created.
    return null;
  }

  public final ArrayList<IndexEntry> getEntries() {
    return this.entries;
  }
}
