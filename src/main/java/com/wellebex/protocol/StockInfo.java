/*
 * Decodes one security's quote record and can write it back. The record is a 2-byte length, four
 * 4-byte prices and two 2-byte flags. Then come the name and English name, each a 1-byte length
 * followed by text, a 4-byte volume, and a remark in the same form. Lot size, upper limit and
 * lower limit follow as 4-byte ints. getSize returns the declared length, which also sizes the
 * toBytes output.
 */
package com.wellebex.protocol;

import com.wellebex.core.util.data.binary.codec.ByteCodec;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

import java.nio.charset.Charset;

public final class StockInfo implements Packable
{
  private int openPrice;
  private int highPrice;
  private int lowPrice;
  private int closePrice;
  private char marketFlag;
  private char tradeFlag;
  private String name;
  private String englishName;
  private int totalVolume;
  private String remark;
  private int lotSize;
  private int upperLimit;
  private int lowerLimit;
  public short length = 0;

  public StockInfo(byte[] data, int offset)
  {
    // Input shorter than offset + 39 leaves every field at its default and length at 0.
    if ((data == null) || (data.length < offset + 39))
      return;
    this.length = ByteCodec2.readShort(data, offset);
    offset += 2;

    // A length of zero or less skips the body, leaving prices, names and limits at their defaults.
    if (this.length > 0) {
      this.openPrice = ByteCodec2.readInt(data, offset);
      offset += 4;

      this.highPrice = ByteCodec2.readInt(data, offset);
      offset += 4;

      this.lowPrice = ByteCodec2.readInt(data, offset);
      offset += 4;

      this.closePrice = ByteCodec2.readInt(data, offset);
      offset += 4;

      this.marketFlag = ByteCodec.readChar(data, offset);
      offset += 2;

      this.tradeFlag = ByteCodec.readChar(data, offset);
      offset += 2;

      // 每个字符串前有一个字节的长度
      byte textLength = data[offset];
      offset++;

      // Only a positive length reads a string, but offset always advances by the length byte's
      // value.
      if (textLength > 0) {
        this.name = ByteCodec2.readString(data, offset, textLength);
      }
      offset += textLength;
      textLength = data[offset];
      offset++;

      if (textLength > 0) {
        this.englishName = ByteCodec2.readString(data, offset, textLength);
      }
      offset += textLength;

      this.totalVolume = ByteCodec2.readInt(data, offset);
      offset += 4;

      textLength = data[offset];
      offset++;

      if (textLength > 0) {
        this.remark = ByteCodec2.readString(data, offset, textLength);
      }
      offset += textLength;

      this.lotSize = ByteCodec2.readInt(data, offset);
      offset += 4;

      this.upperLimit = ByteCodec2.readInt(data, offset);
      offset += 4;

      this.lowerLimit = ByteCodec2.readInt(data, offset);
    }
  }

  public final int getOpenPrice() {
    return this.openPrice;
  }

  public final int getHighPrice() {
    return this.highPrice;
  }

  public final byte[] toBytes() {
    // Strings are encoded as GBK, so the length prefixes count encoded bytes, not characters.
    byte[] name = this.name == null ? new byte[0] : this.name.getBytes(Charset.forName("GBK"));
    byte[] englishName = this.englishName == null ? new byte[0] : this.englishName.getBytes(Charset.forName("GBK"));
    byte[] remark = this.remark == null ? new byte[0] : this.remark.getBytes(Charset.forName("GBK"));
    // The array is sized from the declared length rather than from the fields, so the re-encoded
    // fields must fit inside it or arraycopy throws.
    byte[] bytes = new byte[this.length];
    System.arraycopy(ByteCodec2.shortToBytes(this.length), 0, bytes, 0, 2);
    System.arraycopy(ByteCodec2.intToBytes(this.openPrice), 0, bytes, 2, 4);
    System.arraycopy(ByteCodec2.intToBytes(this.highPrice), 0, bytes, 6, 4);
    System.arraycopy(ByteCodec2.intToBytes(this.lowPrice), 0, bytes, 10, 4);
    System.arraycopy(ByteCodec2.intToBytes(this.closePrice), 0, bytes, 14, 4);
    System.arraycopy(ByteCodec2.shortToBytes(this.marketFlag), 0, bytes, 18, 2);
    System.arraycopy(ByteCodec2.shortToBytes(this.tradeFlag), 0, bytes, 20, 2);
    // Only the first byte of the converted int is used as the 1-byte prefix. For a 2-byte name,
    // the prefix sits at 22, the text at 23 and 24, and the next prefix at 25.
    System.arraycopy(ByteCodec2.intToBytes(name.length), 0, bytes, 22, 1);
    System.arraycopy(name, 0, bytes, 23, name.length);
    int i = 23 + name.length;
    System.arraycopy(ByteCodec2.intToBytes(englishName.length), 0, bytes, i, 1);
    i++;
    System.arraycopy(englishName, 0, bytes, i, englishName.length);
    i += englishName.length;
    // Unlike the constructor, which starts at the given offset, the written layout starts at 0,
    // with the length itself in bytes 0 and 1.
    System.arraycopy(ByteCodec2.intToBytes(this.totalVolume), 0, bytes, i, 4);
    i += 4;
    System.arraycopy(ByteCodec2.intToBytes(remark.length), 0, bytes, i, 1);
    i++;
    System.arraycopy(remark, 0, bytes, i, remark.length);
    i += remark.length;
    System.arraycopy(ByteCodec2.intToBytes(this.lotSize), 0, bytes, i, 4);
    i += 4;
    System.arraycopy(ByteCodec2.intToBytes(this.upperLimit), 0, bytes, i, 4);
    i += 4;
    System.arraycopy(ByteCodec2.intToBytes(this.lowerLimit), 0, bytes, i, 4);
    return bytes;
  }

  public final int getSize() {
    return this.length;
  }

  public final char getTradeFlag() {
    return this.tradeFlag;
  }

  public final String getName() {
    return this.name;
  }

  public final String getEnglishName() {
    return this.englishName;
  }

  public final int getTotalVolume() {
    return this.totalVolume;
  }

  public final int getLotSize() {
    return this.lotSize;
  }
}
