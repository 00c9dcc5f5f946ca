/*
 * Packet 9090 sends begin_date, end_date and exchange_type and exposes fund_account and client_id
 * from its records. There is only a no-argument constructor, so this type is built fresh and never
 * from bytes. Each setter adds its field and appends a row only while none exists, so every value
 * lands in the first row.
 */
package com.wellebex.a.c.a.a.k.fundref;

import com.wellebex.protocol.trade.TradePacket;

public final class DateRangeQueryRequest
  extends TradePacket
{
  public DateRangeQueryRequest()
  {
    super(9090);
  }
  
  public final void setBeginDate(String value)
  {
    if (this.records != null)
    {
      this.records.addField("begin_date");
      // With both dates set, only the first call appends; the second sees a row count of one.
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
    // Null records give an empty string, not an exception.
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
