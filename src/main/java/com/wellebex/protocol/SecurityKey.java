/*
 * Identifies a security by a 16-bit market word and a code string, and packs them into 8 bytes:
 * the market low byte first in bytes 0 and 1, and the code in bytes 2 to 7. When the market's top
 * nibble is 0x7000 (28672), the code holds a decimal integer written as 4 bytes; otherwise it is
 * text. Constructors and setters pass the code through FieldCodec.encode while ConnectionManager
 * reports a connection, so the stored code depends on the connection state at that moment.
 */
package com.wellebex.protocol;

import com.wellebex.sdk.model.CodeInfo;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;
import com.wellebex.sdk.protocol.codec.FieldCodec;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.sdk.util.TimeUtil;

import java.io.Serializable;

public class SecurityKey
  implements Packable, Serializable, CodeInfo
{
  private int market;
  private String code;

  /**
   * Expects "market-code". The part before the first hyphen goes through TimeUtil.parseDecimal and
   * the second part becomes the code. Input without a hyphen leaves both fields at their defaults.
   */
  public SecurityKey(String marketAndCode)
  {
    if (marketAndCode != null) {
      String[] parts = marketAndCode.split("-");
      if ((parts != null) && (parts.length >= 2)) {
        this.code = parts[1];
        this.market = TimeUtil.parseDecimal(parts[0]);
      }
    }
  }

  public SecurityKey(String code, int market) {
    this.code = code;
    this.market = market;
    if (ConnectionManager.getInstance().isConnected())
      this.code = FieldCodec.encode(code, market);
  }

  public SecurityKey()
  {
  }

  public SecurityKey(byte[] data, int offset)
  {
    if ((data != null) && (data.length >= offset + 8)) {
      this.market = (data[offset] & 0xFF);
      // The high byte is signed here, and the mask brings the value back into 0..65535. Bytes 0x00
      // and 0x90 give -112 * 256 = -28672, which the mask turns into 36864 (0x9000).
      this.market += data[(offset + 1)] * 256;
      this.market &= 65535;

      offset += 2;

      if (28672 == (this.market & 0xF000)) {
        int number = ByteCodec2.readInt(data, offset);
        this.code = String.valueOf(number);
      } else {
        // Takes six bytes in the platform default charset and trims them at the first NUL found
        // after the first character.
        this.code = new String(data, offset, 6);

        int j = this.code.indexOf(0);
        if (j > 0)
          this.code = this.code.substring(0, j);
      }
      if (ConnectionManager.getInstance().isConnected())
        this.code = FieldCodec.encode(this.code, this.market);
    }
  }

  public final int getMarket() {
    return this.market;
  }

  public final void setCode(String code) {
    this.code = code;
    if (ConnectionManager.getInstance().isConnected())
      this.code = FieldCodec.encode(code, this.market);
  }

  public final void setMarket(short market) {
    this.market = market;
    if (ConnectionManager.getInstance().isConnected())
      this.code = FieldCodec.encode(this.code, market);
  }

  /**
   * Codes are compared with equals, and the market is compared only when both codes are non-null
   * and equal. Passing a null other throws NullPointerException.
   */
  public final boolean matches(SecurityKey other)
  {
    if (this.code == null) {
      if (other.code != null) {
        return false;
      }
    }
    else if (!this.code.equals(other.code))
      return false;
    else if (this.market != other.market) {
      return false;
    }
    return true;
  }

  public final String getCode() {
    return this.code;
  }

  public final byte[] toBytes()
  {
    byte[] bytes = new byte[8];
    bytes[0] = (byte)(this.market & 0xFF);
    bytes[1] = (byte)(this.market >> 8 & 0xFF);
    if (28672 == (this.market & 0xF000)) {
      byte[] codeBytes = new byte[6];
      // Integer.valueOf throws NumberFormatException when the code is not a decimal integer.
      System.arraycopy(ByteCodec2.intToBytes(Integer.valueOf(this.code).intValue()), 0, codeBytes, 0, 4);
      codeBytes[4] = 0;
      codeBytes[5] = 0;
      System.arraycopy(codeBytes, 0, bytes, 2, codeBytes.length);
    } else {
      byte[] codeBytes = null;
      if (ConnectionManager.getInstance().isConnected()) {
        String code = this.code;
        int market = this.market;

        // While connected, a market of type 0x1000 with index byte 0 sends code "000001" as
        // "1A0001".
        if (((market & 0xF000) == 4096) && ((market & 0xFF) == 0) && ("000001".equals(code)))
          code = "1A0001";
        codeBytes = code.getBytes();
      } else {
        codeBytes = this.code.getBytes();
      }
      // The code must encode to at most 6 bytes, or arraycopy throws; a shorter code leaves the
      // trailing bytes zero.
      System.arraycopy(codeBytes, 0, bytes, 2, codeBytes.length);
    }
    return bytes;
  }

  public final int getSize()
  {
    return 8;
  }

  /**
   * For a market of 0x1203, type gives 0x1000, sub-type gives 0x1200 and index gives 0x03.
   */
  public final int getMarketType()
  {
    return this.market & 0xF000;
  }

  public final int getMarketSubType() {
    return this.market & 0xFF00;
  }

  public final int getMarketIndex() {
    return this.market & 0xFF;
  }

  public int hashCode()
  {
    // The hash uses only the code, which stays consistent with equals because equal keys always
    // have equal codes.
    int i = 31;
    return (this.code == null ? 0 : this.code.hashCode()) + i;
  }

  public boolean equals(Object obj)
  {
    if (this == obj) return true;
    if (obj == null) return false;
    if (getClass() != obj.getClass()) return false;
    SecurityKey other = (SecurityKey)obj;
    if (this.code == null) {
      if (other.code != null) return false; 
    }
    else
    { if (!this.code.equals(other.code)) return false;
      if (this.market != other.market) return false;
    }
    return true;
  }

  // Callers of other versions read the market word under these names.

  public final int getCodeType() {
    return this.market;
  }

  public final int getType() {
    return this.market;
  }
}
