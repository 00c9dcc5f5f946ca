package com.wellebex.a.c.a.a.k.fundref;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Request for function 9019. It only exposes reads of the account fields and a setter for exchange
 * type.
 */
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
      // Creates row 0 only when it is missing, so a value is always written into a single row.
      if (this.packet.getRowCount() == 0) {
        this.packet.appendRow();
      }
      this.packet.setValue("exchange_type", paramString);
    }
  }
}
