/*
 * Decodes a block of extra per-security figures: a 2-byte type and a 2-byte flag, then volume,
 * amount and turnover. Each of those three is 8 bytes when longBlock is set and 4 bytes otherwise.
 * A state byte, a ratio int and a count int follow.
 */
package com.wellebex.protocol;

import com.wellebex.core.util.data.binary.codec.ByteCodec;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

public final class StockOtherData
{
  private int type;
  private short flag;
  private int count;
  private int ratio;
  private byte state;
  private long volume;
  private long amount;
  private long turnover;

  public StockOtherData()
  {
  }

  public StockOtherData(byte[] data, int offset, boolean longBlock) throws Exception
  {
    // 24 bytes cover the short layout exactly (4 + 12 + 4 + 4). The long layout reads 4 + 24 + 4 +
    // 4 = 36 bytes, so a caller that passes longBlock needs 36 bytes available from offset.
    int size = 24;

    if (data.length < offset + size) {
      throw new Exception("Can't Construct StockOtherData Object");
    }

    this.type = ByteCodec2.readShort(data, offset);
    offset += 2;

    this.flag = ByteCodec2.readShort(data, offset);
    offset += 2;

    if (longBlock) {
      this.volume = ByteCodec.readLong(data, offset);
      offset += 8;
    } else {
      // The 4-byte value read is sign-extended into the long field.
      this.volume = ByteCodec2.readInt(data, offset);
      offset += 4;
    }

    if (longBlock) {
      this.amount = ByteCodec.readLong(data, offset);
      offset += 8;
    } else {
      this.amount = ByteCodec2.readInt(data, offset);
      offset += 4;
    }

    if (longBlock) {
      this.turnover = ByteCodec.readLong(data, offset);
      offset += 8;
    } else {
      this.turnover = ByteCodec2.readInt(data, offset);
      offset += 4;
    }

    // ratio is read from the same offset as state
    this.state = data[offset];

    this.ratio = ByteCodec2.readInt(data, offset);
    offset += 4;

    this.count = ByteCodec2.readInt(data, offset);
  }

  public final int getType() {
    return this.type;
  }

  public final long getVolume() {
    return this.volume;
  }

  public final long getAmount() {
    return this.amount;
  }

  public final long getTurnover() {
    return this.turnover;
  }

  public final int getRatio() {
    return this.ratio;
  }
}
