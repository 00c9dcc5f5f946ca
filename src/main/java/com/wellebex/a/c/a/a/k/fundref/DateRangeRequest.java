/*
 * Packet 9091 carries the same fields as its 9090 counterpart: it writes begin_date, end_date and
 * exchange_type and reads fund_account and client_id. The setters share one row, which is appended
 * only when the record set is empty. The reads fall back to an empty string while records is null.
 */
package com.wellebex.a.c.a.a.k.fundref;

import com.wellebex.protocol.trade.TradePacket;

public final class DateRangeRequest
  extends TradePacket
{
  public DateRangeRequest()
  {
    super(9091);
  }
  
  public final void setBeginDate(String value)
  {
    if (this.records != null)
    {
      this.records.addField("begin_date");
      // If setEndDate ran first, the row already exists, and begin_date is written beside
      // end_date.
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("begin_date", value);
    }
  }
  
  public final void setEndDate(String value)
  {
    if (this.records != null)
    {
      this.records.addField("end_date");
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("end_date", value);
    }
  }
  
  @Override
  public final String getFundAccount()
  {
    // When records is null, getValue is never called.
    if (this.records != null) {
      return this.records.getValue("fund_account");
    }
    return "";
  }
  
  @Override
  public final String getClientId()
  {
    if (this.records != null) {
      return this.records.getValue("client_id");
    }
    return "";
  }
  
  @Override
  public final void setExchangeType(String value)
  {
    if (this.records != null)
    {
      this.records.addField("exchange_type");
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("exchange_type", value);
    }
  }
}
