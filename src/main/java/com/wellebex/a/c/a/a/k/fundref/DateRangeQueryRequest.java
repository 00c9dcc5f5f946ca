package com.wellebex.a.c.a.a.k.fundref;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Request for function 9090. It has the same fields as the 9091 request but a different function
 * id.
 */
public final class DateRangeQueryRequest
  extends TradePacket
{
  public DateRangeQueryRequest()
  {
    super(9090);
  }
  
  public final void setBeginDate(String paramString)
  {
    if (this.packet != null)
    {
      this.packet.addField("begin_date");
      // Creates row 0 only once, so the begin and end dates end up in the same row.
      if (this.packet.getRowCount() == 0) {
        this.packet.appendRow();
      }
      this.packet.setValue("begin_date", paramString);
    }
  }
  
  public final void setEndDate(String paramString)
  {
    if (this.packet != null)
    {
      this.packet.addField("end_date");
      if (this.packet.getRowCount() == 0) {
        this.packet.appendRow();
      }
      this.packet.setValue("end_date", paramString);
    }
  }
  
  @Override
  public final String getFundAccount()
  {
    if (this.packet != null) {
      return this.packet.getValue("fund_account");
    }
    return "";
  }
  
  @Override
  public final String getClientId()
  {
    if (this.packet != null) {
      return this.packet.getValue("client_id");
    }
    return "";
  }
  
  @Override
  public final void setExchangeType(String paramString)
  {
    if (this.packet != null)
    {
      this.packet.addField("exchange_type");
      if (this.packet.getRowCount() == 0) {
        this.packet.appendRow();
      }
      this.packet.setValue("exchange_type", paramString);
    }
  }
}
