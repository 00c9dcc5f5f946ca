/*
 * Builds packet 9018, which writes action_in and exchange_type into one shared data row and reads
 * fund_account and client_id from the same records. Each setter adds its field name, appends a row
 * only while the row count is zero, then stores the value. So the calls can come in any order and
 * still fill the same first row.
 */
package com.wellebex.a.c.a.a.k.fundref;

import com.wellebex.protocol.trade.TradePacket;

public final class ActionInRequest
  extends TradePacket
{
  public ActionInRequest()
  {
    super(9018);
  }
  
  public final void setActionIn(String value)
  {
    // With records null, the value is dropped without any error.
    if (this.records != null)
    {
      this.records.addField("action_in");
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("action_in", value);
    }
  }
  
  @Override
  public final String getFundAccount()
  {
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
