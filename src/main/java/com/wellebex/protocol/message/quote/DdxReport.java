/*
 * Holds a DDX query. The request side registers a security key as its handler and binds it, and
 * the response side decodes an ItemIndex whose per-security entries getValue looks up.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.marketdata.snapshot.ItemIndex;
import com.wellebex.marketdata.snapshot.PriceLevel;
import com.wellebex.protocol.Packable;
import com.wellebex.protocol.SecurityKey;

public final class DdxReport extends BaseMessage
{
  private ItemIndex ddxData;

  public DdxReport()
  {
    super(5008, 5008);
  }

  public DdxReport(byte[] bytes)
  {
    super(bytes);
    setFunctionId(5008);

    decode(bytes);
  }

  public final float getValue(SecurityKey securityKey)
  {
    // Stays 0 when the key is null, when nothing has been decoded, or when the index has no entry
    // for the key.
    float volume = 0.0F;

    if ((securityKey != null) && (this.ddxData != null)) {
      PriceLevel level = this.ddxData.findItem(securityKey);

      if (level != null) {
        volume = level.getVolume();
      }
    }
    return volume;
  }

  @Override
  public final boolean decode(byte[] bytes)
  {
    boolean result = false;
    try
    {
      // decoder and ddxData point at the same object, and refreshSecurity runs only after both are
      // set.
      this.decoder = new ItemIndex(bytes);

      this.ddxData = ((ItemIndex)this.decoder);

      refreshSecurity();

      result = true;
    }
    catch (Exception e) {
      setErrorInfo("DDX查询数据报文解包失败！");
      e.printStackTrace();
    }
    return result;
  }

  public final void setPacket(SecurityKey securityKey)
  {
    if (securityKey != null) {
      addHandler((Packable) securityKey);

      bindSecurity(securityKey);
    }
  }

  /** encodes the request now, after its security has been set */
  public final void prepare()
  {
    getCodec();
  }
}
