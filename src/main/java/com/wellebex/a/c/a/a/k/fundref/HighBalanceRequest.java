/*
 * Packet 9011 sends refpreapply_mode and reads high_balance back. The byte-array constructor sets
 * id 9011 after the data is loaded.
 */
package com.wellebex.a.c.a.a.k.fundref;

import com.wellebex.protocol.trade.TradePacket;

public final class HighBalanceRequest
  extends TradePacket
{
  public HighBalanceRequest()
  {
    super(9011);
  }
  
  public HighBalanceRequest(byte[] data)
  {
    super(data);
    setFunctionId(9011);
  }
  
  public final void setRefpreapplyMode(String value)
  {
    if (this.records != null)
    {
      this.records.addField("refpreapply_mode");
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("refpreapply_mode", value);
    }
  }
  
  public final String getHighBalance()
  {
    // An empty string stands in for the value when records is null.
    if (this.records != null) {
      return this.records.getValue("high_balance");
    }
    return "";
  }
}
