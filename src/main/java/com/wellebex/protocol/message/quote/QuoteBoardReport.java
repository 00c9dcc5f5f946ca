/*
 * Requests and reads a quote board. The no-argument constructor registers a QuoteBoardBuilder as
 * handler, and the setters forward security, sort key, sort order, filter and offset to it. A
 * response decodes into a TickTable whose records are selected with setIndex and read through
 * getCurrentItem.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.sdk.client.core.message.quote.body.QuoteBoardBuilder;
import com.wellebex.marketdata.snapshot.TickRecord;
import com.wellebex.marketdata.snapshot.TickTable;
import com.wellebex.protocol.SecurityKey;

public final class QuoteBoardReport extends BaseMessage
{
  private TickTable data;
  private TickRecord current;
  private QuoteBoardBuilder builder;

  public QuoteBoardReport()
  {
    super(5010, 5010);

    this.builder = new QuoteBoardBuilder();

    addHandler(this.builder);
  }

  public QuoteBoardReport(byte[] bytes)
  {
    super(bytes);
    setFunctionId(5010);

    // Instances built from bytes have no builder, so every request setter below does nothing on
    // them.
    decode(bytes);
  }

  public final void setPacket(SecurityKey securityKey)
  {
    if ((this.builder != null) && (securityKey != null)) {
      // The security is bound only when both the builder and the key are present.
      this.builder.setSecurity(securityKey);

      bindSecurity(securityKey);
    }
  }

  public final void setSortKey(short s)
  {
    if (this.builder != null)
      this.builder.setSortKey(s);
  }

  @Override
  public final boolean decode(byte[] bytes)
  {
    boolean result = false;
    try
    {
      this.decoder = new TickTable(bytes);

      this.data = ((TickTable)this.decoder);

      refreshSecurity();

      result = true;
    }
    catch (Exception e) {
      setErrorInfo("量眼看盘数据报文解包失败！");
      e.printStackTrace();
    }
    return result;
  }

  public final void setSortOrder(short s)
  {
    if (this.builder != null)
      this.builder.setSortOrder(s);
  }

  @Override
  public final void setIndex(int i)
  {
    // An index outside 0 to count-1, or a call before decode, leaves the previous current record
    // in place.
    if ((this.data != null) && (i >= 0) && (i < this.data.getCount()))
      this.current = this.data.getRecord(i);
  }

  public final void setFilter(short s)
  {
    if (this.builder != null)
      this.builder.setFilter(s);
  }

  public final void setOffset(short s)
  {
    if (this.builder != null)
      this.builder.setOffset(s);
  }

  @Override
  public final int getCount()
  {
    // Returns 0 until a response has been decoded.
    return this.data == null ? 0 : this.data.getCount();
  }

  public final TickRecord getCurrentItem()
  {
    return this.current;
  }

  public final TickTable getBoardData()
  {
    return this.data;
  }
}
