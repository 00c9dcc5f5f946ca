/*
 * Builds one request: a 16-byte Header2, a 2-byte item count, a 2-byte flag, then the bytes of
 * each Packable item. The header must be set before seal or toBytes, since both read it. After
 * seal or lock, addItem stops counting, and seal fills a zero count from the payload size.
 */
package com.wellebex.protocol;

import java.util.ArrayList;

public final class RequestPacket
{
  private ArrayList<Packable> items;
  private Header2 header;
  private short itemCount = 0;
  private short flag;
  private boolean sealed = false;

  public RequestPacket() {
    this.items = new ArrayList();
  }

  public final Header2 getHeader() {
    return this.header;
  }

  public final void setHeader(Header2 header) {
    this.header = header;
  }

  public final void addItem(Packable item) {
    // Once sealed, items are still appended, but itemCount keeps the value already set.
    if (!this.sealed)
      this.itemCount = (short)(this.itemCount + 1);

    this.items.add(item);
  }

  public final void setItemCount(short itemCount) {
    this.itemCount = itemCount;
  }

  public final void seal()
  {
    this.sealed = true;
    // i is the payload size: the total length minus the 20 fixed bytes.
    int i = getLength() - 20;
    if (this.itemCount == 0) {
      // For command 3082 the count is the payload byte count. For any other command it is the
      // number of 8-byte units, rounded up, so 20 payload bytes gives 3.
      if (this.header.getCommand() == 3082L)
        this.itemCount = (short)i;
      else
        this.itemCount = (short)(int)Math.ceil(i / 8.0D);
    }
  }

  public final void setFlag(short flag) {
    this.flag = flag;
  }

  public final byte[] toBytes() {
    byte[] bytes = new byte[getLength()];
    System.arraycopy(this.header.toBytes(), 0, bytes, 0, 16);
    bytes[16] = (byte)(this.itemCount & 0xFF);
    bytes[17] = (byte)(this.itemCount >> 8 & 0xFF);
    bytes[18] = (byte)(this.flag & 0xFF);
    bytes[19] = (byte)(this.flag >> 8 & 0xFF);

    if (this.items != null) {
      int offset = 20;
      for (int j = 0; j < this.items.size(); j++) {
        Packable item = this.items.get(j);
        System.arraycopy(item.toBytes(), 0, bytes, offset, item.getSize());
        offset += item.getSize();
      }
    }

    return bytes;
  }

  /**
   * 20 fixed bytes plus each item's getSize. It is recomputed on every call, so seal and toBytes
   * see every item added up to that point.
   */
  public final int getLength() {
    int i = 20;

    if (this.items != null) {
      for (int j = 0; j < this.items.size(); j++) {
        i += this.items.get(j).getSize();
      }
      return i;
    }
    return 20;
  }

  public final void lock() {
    this.sealed = true;
  }
}
