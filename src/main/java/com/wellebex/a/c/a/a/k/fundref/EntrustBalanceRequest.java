/*
 * Packet 9013 fills one row with start_date, end_date, entrust_balance, money_type,
 * refpreapply_mode and ref_term, and reads refpreapply_id back. The byte-array constructor loads
 * the data before it fixes the id at 9013. Each setter adds its field, appends a row only when the
 * record set is empty, and then stores the value, so all six can be set in any order.
 */
package com.wellebex.a.c.a.a.k.fundref;

import com.wellebex.protocol.trade.TradePacket;

public final class EntrustBalanceRequest
  extends TradePacket
{
  public EntrustBalanceRequest()
  {
    super(9013);
  }
  
  public EntrustBalanceRequest(byte[] data)
  {
    super(data);
    // Runs after super(data), so the packet reports id 9013 whatever the bytes held.
    setFunctionId(9013);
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
  
  public final void setEntrustBalance(String value)
  {
    if (this.records != null)
    {
      this.records.addField("entrust_balance");
      // For example, with setStartDate then setEntrustBalance: the first call sees zero rows and
      // appends one, and the second sees one row and writes into it.
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("entrust_balance", value);
    }
  }
  
  public final String getRefpreapplyId()
  {
    if (this.records != null) {
      // Returns an empty string instead of calling getValue when records is null.
      return this.records.getValue("refpreapply_id");
    }
    return "";
  }
  
  public final void setMoneyType(String value)
  {
    if (this.records != null)
    {
      this.records.addField("money_type");
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("money_type", value);
    }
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
  
  public final void setStartDate(String value)
  {
    if (this.records != null)
    {
      this.records.addField("start_date");
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("start_date", value);
    }
  }
}
