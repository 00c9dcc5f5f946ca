/*
 * Packet 9020 puts cashcompact_id, ref_term, trans_amount and trans_flag into one shared row and
 * reads refpreapply_id back. The setters can run in any order: whichever runs first on an empty
 * record set appends the row, and the rest reuse it.
 */
package com.wellebex.a.c.a.a.k.fundref;

import com.wellebex.protocol.trade.TradePacket;

public final class CashCompactRequest
  extends TradePacket
{
  public CashCompactRequest()
  {
    super(9020);
  }
  
  public CashCompactRequest(byte[] data)
  {
    super(data);
    // Set after super(data), so a packet rebuilt from bytes still carries id 9020.
    setFunctionId(9020);
  }
  
  public final void setCashcompactId(String value)
  {
    if (this.records != null)
    {
      this.records.addField("cashcompact_id");
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("cashcompact_id", value);
    }
  }
  
  public final void setRefTerm(String value)
  {
    if (this.records != null)
    {
      this.records.addField("ref_term");
      if (this.records.getRowCount() == 0) {
        // The row count is checked on each call, so calling setRefTerm twice overwrites ref_term
        // in the same row instead of adding a second row.
        this.records.appendRow();
      }
      this.records.setValue("ref_term", value);
    }
  }
  
  public final String getRefpreapplyId()
  {
    // When records is null, this returns an empty string without calling getValue.
    if (this.records != null) {
      return this.records.getValue("refpreapply_id");
    }
    return "";
  }
  
  public final void setTransAmount(String value)
  {
    if (this.records != null)
    {
      this.records.addField("trans_amount");
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("trans_amount", value);
    }
  }
  
  public final void setTransFlag(String value)
  {
    if (this.records != null)
    {
      this.records.addField("trans_flag");
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("trans_flag", value);
    }
  }
}
