package com.wellebex.a.c.a.a.k.fundref;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Request for function 9091 with begin and end date fields. Nothing here checks that the range is
 * ordered.
 */
public final class DateRangeRequest
  extends TradePacket
{
  public DateRangeRequest()
  {
    super(9091);
  }
  
  public final void setBeginDate(String paramString)
  {
    if (this.packet != null)
    {
      this.packet.addField("begin_date");
      // The first setter creates row 0. Every later field goes into that same row.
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
