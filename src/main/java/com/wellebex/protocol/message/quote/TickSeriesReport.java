/*
 * Holds an intraday tick series for one security and derives display values from it. Ticks arrive
 * from decode, from a subclass through setTicks, or one at a time through setContext, and
 * computeAverages must follow each of these so averages keeps one entry per tick. Tick volumes are
 * cumulative, and prices are raw integers that are divided by precision for display.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.sdk.client.core.message.util.FloatUtil;
import com.wellebex.sdk.util.TimeUtil;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.sdk.protocol.minute.TickDecoder;
import com.wellebex.sdk.protocol.minute.TickEntry;

import java.util.ArrayList;
import java.util.List;

public class TickSeriesReport extends IntradayMessage
{
  private List<TickEntry> ticks = new ArrayList();
  /**
   * Parallel to ticks: entry i is the running average price up to tick i, rebuilt from scratch by
   * computeAverages.
   */
  protected List<Float> averages = new ArrayList();

  public TickSeriesReport()
  {
    super(769, 769);
  }

  public TickSeriesReport(byte flag)
  {
    super(779, 779);
  }

  public TickSeriesReport(byte[] bytes)
  {
    super(bytes);
    setFunctionId(769);

    decode(bytes);
  }

  @Override
  public void setStockInfo(SecurityKey securityKey)
  {
    super.setStockInfo(securityKey);

    // When a codec exists, the connection reports version 64 and the market's high byte is one of
    // three values, the request switches to function id and market 4865.
    if ((this.codec != null) && (ConnectionManager.getInstance().getVersion() == 64))
    {
      int i = securityKey.getMarket() & 0xFF00;

      if ((i == 4352) || (i == 4608) || (i == 4864))
      {
        setFunctionId(4865);
        setMarket(4865);
      }
    }
  }

  @Override
  public final void setContext(PushDataMessage pushData)
  {
    // getBuyOrderCount serves as the target tick position: with last index 4, a value of 3 is
    // ignored, 4 replaces the last tick and 5 or more appends.
    if ((this.ticks == null) || (getCount() - 1 > pushData.getBuyOrderCount())) {
      return;
    }

    // the last tick is replaced when the push refers to the same position
    if (getCount() - 1 == pushData.getBuyOrderCount()) {
      this.ticks.remove(getCount() - 1);
    }

    if (this.ticks == null) {
      return;
    }

    TickEntry tick = new TickEntry();
    // The pushed price goes back to raw integer form, so with precision 100 a value of 12.34 is
    // stored as 1234; the cast drops any fraction.
    tick.setPrice((int)(pushData.getPriceChange() * this.precision));
    tick.setVolume(pushData.getTotalVolume());

    this.ticks.add(tick);

    computeAverages();
  }

  public final void setTicks(List<TickEntry> ticks) {
    // Replaces the list without recomputing averages, so callers run computeAverages afterwards.
    this.ticks = ticks;
  }

  @Override
  public boolean decode(byte[] bytes)
  {
    boolean result = false;
    try
    {
      this.decoder = new TickDecoder(bytes);

      refreshSecurity();

      this.dataDate = ((TickDecoder)this.decoder).getDate();
      this.dataTime = ((TickDecoder)this.decoder).getTime();

      this.ticks = ((TickDecoder)this.decoder).getTicks();

      computeAverages();

      result = true;
    }
    catch (Exception e) {
      setErrorInfo("普通股票分时报文解包失败！");
      e.printStackTrace();
    }
    return result;
  }

  @Override
  public final boolean loadStockInfo(SecurityKey securityKey)
  {
    boolean result = false;

    if (securityKey != null)
    {
      this.stockInfo = securityKey;

      // Loads the market's trading ranges, the price format and the precision for this key; a null
      // key returns false and changes nothing.
      loadTradingRanges(securityKey.getMarket());

      this.priceFormat = PriceTableMessage.getFormat(securityKey);

      loadPrecision(securityKey);

      result = true;
    }
    return result;
  }

  @Override
  public final int getCount()
  {
    return this.ticks == null ? 0 : this.ticks.size();
  }

  // Running average price per tick; a tick without price takes the previous tick's price.
  protected final void computeAverages()
  {
    this.averages = new ArrayList();

    long totalVolume = 0L;
    float totalAmount = 0.0F;

    for (int i = 0; i < getCount(); i++)
    {
      TickEntry tick = this.ticks.get(i);
      TickEntry previous = null;

      if (i != 0) {
        previous = this.ticks.get(i - 1);
      }

      long volume = tick.getVolume();

      float price = tick.getPrice();

      // Filling writes the previous price back into the tick, so a run of zero-price ticks all
      // take the last nonzero price; a first tick with price 0 stays 0.
      if (price == 0.0F) {
        if (i != 0) {
          price = this.ticks.get(i - 1).getPrice();
        }

        TickEntry filled = this.ticks.get(i);
        filled.setPrice((int)price);
        filled.setVolume(volume);
        this.ticks.set(i, filled);
      }

      if (previous != null) {
        long previousVolume = previous.getVolume();

        // Cumulative volumes become per-tick volumes; a zero cumulative volume counts as zero
        // instead of going negative.
        volume = volume == 0L ? 0L : volume - previousVolume;
      }

      totalVolume += volume;

      totalAmount += volume * price / this.precision;

      float average;
      if (totalVolume == 0L) {
        average = price / this.precision;
      }
      else {
        // Example with precision 100: ticks (0 price filled) (1000, 10) and (0, 30) become (1000,
        // 10) and (1000, 30), and per-tick volumes 10 and 20 give amounts 100 and 200, so the
        // averages are 100 / 10 = 10.0 and 300 / 30 = 10.0.
        average = totalAmount / totalVolume;
        if (average == 0.0F) {
          average = price / this.precision;
        }
      }

      this.averages.add(Float.valueOf(average));
    }
  }

  @Override
  public final float getRatio()
  {
    float ratio = 0.0F;

    if ((this.ticks != null) && (this.ticks.size() > 0) && (this.cursor >= 0) && (this.cursor < this.ticks.size()) && ((this.ticks.get(this.cursor) instanceof TickEntry)))
    {
      ratio = this.ticks.get(this.cursor).getPrice() / this.precision;
    }
    return ratio;
  }

  @Override
  public final String getLabel()
  {
    // Shows "--" when TimeUtil.isAllZero reports the last price, this ratio and both volumes as
    // all zero.
    return TimeUtil.isAllZero(getLastPrice(), getRatio(), getBuyVolume(), getSellVolume()) ? "--" : this.priceFormat.format(getRatio());
  }

  @Override
  public final long getVolume()
  {
    long volume = 0L;

    if ((this.ticks != null) && (this.ticks.size() > 0))
    {
      if ((this.cursor >= 0) && (this.cursor < this.ticks.size()) && ((this.ticks.get(this.cursor) instanceof TickEntry)))
      {
        volume = this.cursor == 0 ? this.ticks.get(this.cursor).getVolume() : this.ticks.get(this.cursor).getVolume() - this.ticks.get(this.cursor - 1).getVolume();
      }
    }
    return volume;
  }

  @Override
  public final float getFirstField()
  {
    int last = getCount() - 1;

    if ((this.ticks != null) && (this.ticks.size() > 0)) {
      float max = 0.0F;

      this.ticks.size();

      last = (last >= 0) && (last < this.ticks.size()) ? last : this.ticks.size() - 1;

      // Finds the largest per-tick volume and divides it by getVolumeScale; cumulative volumes 10,
      // 30, 35 give per-tick values 10, 20, 5, so the maximum is 20.
      for (int k = 0; k <= last; k++) {
        TickEntry tick = this.ticks.get(k);

        TickEntry previous = null;

        float volume = 0.0F;

        if (k != 0) {
          previous = this.ticks.get(k - 1);
        }

        if ((tick instanceof TickEntry)) {
          volume = previous == null ? tick.getVolume() : tick.getVolume() - previous.getVolume();
        }

        max = max < volume ? volume : max;
      }
      return max / getVolumeScale();
    }
    return 0.0F;
  }

  @Override
  public final float getSecondField()
  {
    float result = 0.0F;

    if ((this.ticks != null) && (this.ticks.size() > 0))
    {
      float high = 0.0F;

      for (int i = 0; i < getCount(); i++)
      {
        float price = this.ticks.get(i).getPrice();

        if (i == 0) {
          high = price;
        }
        else if (price > high) {
          high = price;
        }
      }

      // The average price is scaled to raw units so it can be compared with the highest tick
      // price, and the larger of the two is converted back.
      float avgPrice = getAvgPrice() * this.precision;

      return (avgPrice > high ? avgPrice : high) / this.precision;
    }

    return result;
  }

  @Override
  public final float getThirdField()
  {
    float result = 0.0F;

    if ((this.ticks != null) && (this.ticks.size() > 0))
    {
      boolean found = false;
      float low = 0.0F;

      for (int i = 0; i < getCount(); i++) {
        float price = this.ticks.get(i).getPrice();

        if (!found) {
          // Only ticks where FloatUtil.isValid reports false or the volume is nonzero take part in
          // the minimum, which is then compared with getLowPrice in the same raw units.
          if ((!FloatUtil.isValid(price)) || (this.ticks.get(i).getVolume() != 0L)) {
            found = true;
            low = price;
          }
        }
        else if ((price < low) && (
          (!FloatUtil.isValid(price)) || (this.ticks.get(i).getVolume() != 0L))) {
          low = price;
        }
      }
      float lowPrice = getLowPrice() * this.precision;

      return (lowPrice < low ? lowPrice : low) / this.precision;
    }

    return result;
  }

  @Override
  public final float getFourthField()
  {
    float average = 0.0F;

    if ((this.averages != null) && (this.averages.size() > 0) && (this.cursor >= 0) && (this.cursor < this.averages.size()))
    {
      average = this.averages.get(this.cursor).floatValue();
    }

    return average;
  }

  @Override
  public final long getTotal()
  {
    // Per-tick volume at the cursor in units of getVolumeScale; 0 when the scale is 0.
    return getVolumeScale() == 0 ? 0L : getVolume() / getVolumeScale();
  }
}
