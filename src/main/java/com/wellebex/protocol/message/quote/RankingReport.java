/*
 * Carries a composite ranking: requests go out through an ItemHeader handler, and responses decode
 * into an ItemIndex list of entries. Selecting an entry with setIndex also picks the price format
 * and precision for that entry's security from the shared PriceTableMessage.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.item.ItemEntry;
import com.wellebex.item.ItemHeader;
import com.wellebex.item.ItemIndex;

import java.text.DecimalFormat;
import java.util.List;

public final class RankingReport extends BaseMessage
{
  /**
   * Null until decode succeeds, so getCount and setIndex need a decoded response first.
   */
  private List<ItemEntry> items;
  private ItemEntry current;
  private SecurityKey currentKey;
  private DecimalFormat format = PriceTableMessage.FORMAT_2DP;
  private ItemHeader builder;

  public RankingReport()
  {
    super(5003, 5003);

    this.builder = new ItemHeader();

    addHandler(this.builder);
  }

  public RankingReport(byte[] bytes)
  {
    super(bytes);

    decode(bytes);
  }

  @Override
  public final boolean decode(byte[] bytes)
  {
    boolean result = false;
    try
    {
      this.decoder = new ItemIndex(bytes);

      this.items = ((ItemIndex)this.decoder).getItems();

      refreshSecurity();

      result = true;
    }
    catch (Exception e) {
      setErrorInfo("综合排名报文解包失败！");
      e.printStackTrace();
    }
    return result;
  }

  @Override
  public final void setIndex(int i)
  {
    this.current = this.items.get(i);
    this.currentKey = this.current.getKey();

    if (this.currentKey != null) {
      // Format and precision are replaced only when a key exists, and precision also needs a price
      // table entry for its market; otherwise the values from the previous selection stay.
      this.format = PriceTableMessage.getFormat(this.currentKey);
    }

    if ((this.currentKey != null) && (PriceTableMessage.getInstance() != null) && (PriceTableMessage.getInstance().findEntry(this.currentKey.getMarket()) != null))
    {
      this.precision = PriceTableMessage.getInstance().findEntry(this.currentKey.getMarket()).level;
    }
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getData()
  {
    return this.items;
  }
}
