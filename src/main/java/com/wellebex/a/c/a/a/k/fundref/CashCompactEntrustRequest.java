/*
 * Wraps packet 9016, which sends cashcompact_id and entrust_amount and reads refpreapply_id back.
 * Both constructors end with id 9016. The empty one passes it to the superclass. The byte-array
 * one loads the data first and sets the id afterward.
 */
package com.wellebex.a.c.a.a.k.fundref;

import com.wellebex.protocol.trade.TradePacket;

public final class CashCompactEntrustRequest
  extends TradePacket
{
  public CashCompactEntrustRequest()
  {
    super(9016);
  }
  
  public CashCompactEntrustRequest(byte[] data)
  {
    super(data);
    setFunctionId(9016);
  }
  
  public final void setCashcompactId(String value)
  {
    if (this.records != null)
    {
      this.records.addField("cashcompact_id");
      // Only the first setter on an empty record set appends a row; later setters write into that
      // same row.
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
