/*
 * Base list of trade details: decode turns a response into DetailListDecoder items and refreshes
 * the bound security, and setIndex picks the current item.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.sdk.protocol.deal.DetailListDecoder;
import com.wellebex.sdk.protocol.deal.TradeDetailItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TradeDetailList extends BaseMessage
{
  protected TradeDetailItem current;
  protected DecimalFormat format = PriceTableMessage.FORMAT_2DP;
  /**
   * Starts empty, so getCount returns 0 before any decode.
   */
  protected List<TradeDetailItem> items = new ArrayList();

  protected TradeDetailList()
  {
    super(538, 538);
  }

  public TradeDetailList(byte[] bytes)
  {
    super(bytes);
    setFunctionId(538);
    decode(bytes);
  }

  @Override
  public boolean decode(byte[] bytes)
  {
    boolean result = false;
    try
    {
      this.decoder = new DetailListDecoder(bytes);
      this.items = ((DetailListDecoder)this.decoder).getItems();
      // refreshSecurity runs only after the items have been replaced.
      refreshSecurity();
      result = true;
    }
    catch (Exception e) {
      setErrorInfo("成交明细报文解包失败！");
      e.printStackTrace();
    }
    return result;
  }

  @Override
  public final void setIndex(int i) {
    // An index outside the list throws IndexOutOfBoundsException from List.get.
    this.current = this.items.get(i);
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }
}
