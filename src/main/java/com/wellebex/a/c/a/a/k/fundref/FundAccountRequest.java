/*
 * Packet 9019 writes only exchange_type and reads fund_account and client_id. Both reads return an
 * empty string while records is null.
 */
package com.wellebex.a.c.a.a.k.fundref;

import com.wellebex.protocol.trade.TradePacket;

public final class FundAccountRequest
  extends TradePacket
{
  public FundAccountRequest()
  {
    super(9019);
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
      // A row is appended only for an empty record set.
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("exchange_type", value);
    }
  }
}
