/*
 * Packet 9014 puts start_date, end_date, entrust_amount, refpreapply_mode, ref_term, stock_code
 * and exchange_type into one row and reads refpreapply_id back. Both constructors leave the id at
 * 9014; the byte-array one sets it after the data is loaded. Each setter adds its field name,
 * appends a row only when there are zero rows, and stores the value, so the seven setters can be
 * called in any order.
 */
package com.wellebex.a.c.a.a.k.fundref;

import com.wellebex.protocol.trade.TradePacket;

public final class RefTermRequest
  extends TradePacket
{
  public RefTermRequest()
  {
    super(9014);
  }
  
  public RefTermRequest(byte[] data)
  {
    super(data);
    // Fixed after super(data), so a packet rebuilt from bytes keeps id 9014.
    setFunctionId(9014);
  }
  
  public final void setEndDate(String value)
  {
    if (this.records != null)
    {
      this.records.addField("end_date");
      // For example, setRefTerm then setEndDate: ref_term's call appends row one, and this call
      // sees one row and writes end_date beside it.
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("end_date", value);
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
      // Yields an empty string without touching getValue when records is null.
      return this.records.getValue("refpreapply_id");
    }
    return "";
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
      // Calling this again replaces ref_term in the same row, because no second row is appended.
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("ref_term", value);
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
}
