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

  public SecurityKey(String paramString)
  {
    if (paramString != null) {
      String[] arrayOfString = paramString.split("-");
      if ((arrayOfString != null) && (arrayOfString.length >= 2)) {
        this.code = arrayOfString[1];
        this.market = TimeUtil.parseTime(arrayOfString[0]);
      }
    }
  }

  public SecurityKey(String paramString, int paramInt) {
    this.code = paramString;
    this.market = paramInt;
    if (ConnectionManager.getInstance().isConnected())
      this.code = FieldCodec.encode(paramString, paramInt);
  }

  public SecurityKey()
  {
  }

  public SecurityKey(byte[] paramArrayOfByte, int paramInt)
  {
    if ((paramArrayOfByte != null) && (paramArrayOfByte.length >= paramInt + 8)) {
      this.market = (paramArrayOfByte[paramInt] & 0xFF);
      this.market += paramArrayOfByte[(paramInt + 1)] * 256;
      this.market &= 65535;

      paramInt += 2;

      if (28672 == (this.market & 0xF000)) {
        int i = ByteCodec2.readInt(paramArrayOfByte, paramInt);
        this.code = String.valueOf(i);
      } else {
        this.code = new String(paramArrayOfByte, paramInt, 6);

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

  public final void setCode(String paramString) {
    this.code = paramString;
    if (ConnectionManager.getInstance().isConnected())
      this.code = FieldCodec.encode(paramString, this.market);
  }

  public final void setMarket(short paramShort) {
    this.market = paramShort;
    if (ConnectionManager.getInstance().isConnected())
      this.code = FieldCodec.encode(this.code, paramShort);
  }

  public final boolean matches(SecurityKey paramSecurityKey)
  {
    if (this.code == null) {
      if (paramSecurityKey.code != null) {
        return false;
      }
    }
    else if (!this.code.equals(paramSecurityKey.code))
      return false;
    else if (this.market != paramSecurityKey.market) {
      return false;
    }
    return true;
  }

  public final String getCode() {
    return this.code;
  }

  public final byte[] toBytes()
  {
    byte[] arrayOfByte1 = new byte[8];
    arrayOfByte1[0] = (byte)(this.market & 0xFF);
    arrayOfByte1[1] = (byte)(this.market >> 8 & 0xFF);
    if (28672 == (this.market & 0xF000)) {
      byte[] arrayOfByte2 = new byte[6];
      System.arraycopy(ByteCodec2.intToBytes(Integer.valueOf(this.code).intValue()), 0, arrayOfByte2, 0, 4);
      arrayOfByte2[4] = 0;
      arrayOfByte2[5] = 0;
      System.arraycopy(arrayOfByte2, 0, arrayOfByte1, 2, arrayOfByte2.length);
    } else {
      byte[] arrayOfByte3 = null;
      if (ConnectionManager.getInstance().isConnected()) {
        String str = this.code;
        int j = this.market;

        if (((j & 0xF000) == 4096) && ((j & 0xFF) == 0) && ("000001".equals(str)))
          str = "1A0001";
        arrayOfByte3 = str.getBytes();
      } else {
        arrayOfByte3 = this.code.getBytes();
      }
      System.arraycopy(arrayOfByte3, 0, arrayOfByte1, 2, arrayOfByte3.length);
    }
    return arrayOfByte1;
  }

  public final int getSize()
  {
    return 8;
  }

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
    int i = 31;
    return (this.code == null ? 0 : this.code.hashCode()) + i;
  }

  public boolean equals(Object paramObject)
  {
    if (this == paramObject) return true;
    if (paramObject == null) return false;
    if (getClass() != paramObject.getClass()) return false;
    SecurityKey localSecurityKey = (SecurityKey)paramObject;
    if (this.code == null) {
      if (localSecurityKey.code != null) return false; 
    }
    else
    { if (!this.code.equals(localSecurityKey.code)) return false;
      if (this.market != localSecurityKey.market) return false;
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
