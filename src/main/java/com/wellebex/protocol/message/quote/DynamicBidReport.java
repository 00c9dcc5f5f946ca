/*
 * Reuses the trade-detail list for dynamic bid data, with its own request builder and a decode
 * that fills items without calling refreshSecurity.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.sdk.protocol.deal.DetailListBuilder;
import com.wellebex.sdk.protocol.deal.DetailListDecoder;

public final class DynamicBidReport extends TradeDetailList
{
  private DetailListBuilder builder;

  public DynamicBidReport()
  {
    this.builder = new DetailListBuilder();

    addHandler(this.builder);
  }

  public DynamicBidReport(byte[] bytes)
  {
    // The parent constructor already calls decode, which dispatches to the override below, so
    // these bytes are decoded twice.
    super(bytes);
    setFunctionId(538);

    decode(bytes);
  }

  @Override
  public final boolean decode(byte[] bytes)
  {
    boolean result = false;
    try
    {
      this.decoder = new DetailListDecoder(bytes);

      this.items = ((DetailListDecoder)this.decoder).getItems();

      result = true;
    }
    catch (Exception e) {
      setErrorInfo("动态竞价报文解包失败！");
      e.printStackTrace();
    }
    return result;
  }
}
