/*
 * Requests trade details for one security through a KeyedRecord builder and decodes the response
 * into Tick entries that are read one at a time. The request setters forward key, kind, flags and
 * a filter value to the builder. After setIndex picks an entry, the value getters convert its tick
 * fields using the precision that selectCode loads.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.marketdata.snapshot.KeyedRecord;
import com.wellebex.marketdata.snapshot.QuoteList2;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.core.protocol.trend.Tick;

import java.util.ArrayList;
import java.util.List;

public final class TradeDetailReport extends BaseMessage
  implements TradeRecordSource
{
  protected Tick current;
  protected List<Tick> items = new ArrayList();

  private QuoteList2 detailReader;

  private KeyedRecord builder;

  public TradeDetailReport()
  {
    super(1554, 1554);

    this.builder = new KeyedRecord();

    addHandler(this.builder);
  }

  public TradeDetailReport(byte[] bytes)
  {
    super(bytes);
    setFunctionId(1554);

    decode(bytes);
  }

  public final void setPacket(SecurityKey securityKey)
  {
    if (this.builder != null) {
      this.builder.setKey(securityKey);

      // The key goes to the builder first; the early return skips only the function id switch,
      // which needs a codec and version 64.
      if ((this.codec == null) || (ConnectionManager.getInstance().getVersion() != 64))
        return;
      int i = securityKey.getMarket() & 0xFF00;

      // The same three high-byte market values as in TickSeriesReport switch the request to 5650.
      if ((i == 4352) || (i == 4608) || (i == 4864))
      {
        setFunctionId(5650);
        setMarket(5650);
      }
    }
  }

  public final void setKey(short kind)
  {
    if (this.builder != null)
      this.builder.setKind(kind);
  }

  @Override
  public final boolean decode(byte[] bytes)
  {
    boolean result = false;
    try
    {
      // detailReader and decoder share one QuoteList2, and unlike TradeDetailList no
      // refreshSecurity follows.
      this.decoder = (this.detailReader = new QuoteList2(bytes));

      this.items = this.detailReader.getEntries();

      result = true;
    }
    catch (Exception e) {
      setErrorInfo("成交明细报文解包失败！");
      e.printStackTrace();
    }
    return result;
  }

  public final void setOrder(short flags)
  {
    if (this.builder != null)
      this.builder.setFlags(flags);
  }

  @Override
  public final boolean selectCode(SecurityKey securityKey)
  {
    boolean result = false;

    if (securityKey != null) {
      // Only precision is loaded here; format and the security binding stay as they were.
      loadPrecision(securityKey);

      result = true;
    }
    return result;
  }

  @Override
  public final void setIndex(int i)
  {
    this.current = this.items.get(i);
  }

  public final void setFilter(short value)
  {
    if (this.builder != null)
      this.builder.setReserved1(value);
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final float getFirstValue()
  {
    // Each getter reads current, so setIndex must come first; getVolume returns the raw end tick
    // without dividing by precision.
    return this.current.getStartTick() / this.precision;
  }

  @Override
  public final long getVolume()
  {
    return this.current.getEndTick();
  }

  @Override
  public final float getSecondValue()
  {
    return this.current.getPeriod() / this.precision;
  }

  @Override
  public final short getStatus2()
  {
    return this.current.getKind();
  }

  @Override
  public final float getThirdValue()
  {
    return this.current.getLimitTick() / this.precision;
  }

  // The request builder sets the trade detail request under these names.
}
