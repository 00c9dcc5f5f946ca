/*
 * Wraps packet 9015, which sends cashcompact_id and entrust_amount and reads refpreapply_id back.
 * The byte-array constructor loads the data and then fixes the id at 9015. The two setters share a
 * single row, which the first of them to run appends.
 */
package com.wellebex.a.c.a.a.k.fundref;

import com.wellebex.protocol.trade.TradePacket;

public final class EntrustAmountRequest
  extends TradePacket
{
  public EntrustAmountRequest()
  {
    super(9015);
  }
  
  public EntrustAmountRequest(byte[] data)
  {
    super(data);
    setFunctionId(9015);
  }
  
  public final void setCashcompactId(String value)
  {
    if (this.records != null)
    {
      this.records.addField("cashcompact_id");
      // Appends only when no row exists yet, so these values stay in row one.
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("cashcompact_id", value);
    }
  }
  
  public final void setEntrustAmount(String value)
  {
    if (this.records != null)
    {
      this.records.addField("entrust_amount");
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("entrust_amount", value);
    }
  }
  
  public final String getRefpreapplyId()
  {
    if (this.records != null) {
      return this.records.getValue("refpreapply_id");
    }
    return "";
  }
}
