/*
 * Packet 9010 sends refpreapply_mode, ref_term, stock_code and exchange_type in a single row and
 * reads high_amount back. The byte-array constructor loads the data and then fixes the id at 9010.
 * Whichever setter runs first on an empty record set appends the row, and the rest reuse it.
 */
package com.wellebex.a.c.a.a.k.fundref;

import com.wellebex.protocol.trade.TradePacket;

public final class RefPreapplyRequest
  extends TradePacket
{
  public RefPreapplyRequest()
  {
    super(9010);
  }
  
  public RefPreapplyRequest(byte[] data)
  {
    super(data);
    setFunctionId(9010);
  }
  
  public final void setRefpreapplyMode(String value)
  {
    if (this.records != null)
    {
      this.records.addField("refpreapply_mode");
      // Checking the row count on every call keeps repeated setters from stacking extra rows.
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("refpreapply_mode", value);
    }
  }
  
  public final void setRefTerm(String value)
  {
    if (this.records != null)
    {
      this.records.addField("ref_term");
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("ref_term", value);
    }
  }
  
  public final String getHighAmount()
  {
    if (this.records != null) {
      // Falls back to an empty string if records is null.
      return this.records.getValue("high_amount");
    }
    return "";
  }
  
  public final void setStockCode(String value)
  {
    if (this.records != null)
    {
      this.records.addField("stock_code");
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("stock_code", value);
    }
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
