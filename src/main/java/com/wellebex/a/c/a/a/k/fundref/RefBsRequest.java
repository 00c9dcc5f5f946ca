/*
 * Packet 9003 carries ref_bs, ref_term, ref_type, stock_code and exchange_type in one shared row
 * and reads ref_rate back. Either constructor leaves the id at 9003; the byte-array one sets it
 * after super(data). Each setter adds its field name, appends a row only while the row count is
 * zero, and writes its value, so the call order does not change the row layout.
 */
package com.wellebex.a.c.a.a.k.fundref;

import com.wellebex.protocol.trade.TradePacket;

public final class RefBsRequest
  extends TradePacket
{
  public RefBsRequest()
  {
    super(9003);
  }
  
  public RefBsRequest(byte[] data)
  {
    super(data);
    // Set after the bytes are loaded, which fixes this packet at id 9003.
    setFunctionId(9003);
  }
  
  public final void setRefBs(String value)
  {
    if (this.records != null)
    {
      this.records.addField("ref_bs");
      // If setStockCode ran first, the row already exists, and ref_bs goes into it.
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("ref_bs", value);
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
  
  public final String getRefRate()
  {
    if (this.records != null) {
      // When records is null, the result is an empty string.
      return this.records.getValue("ref_rate");
    }
    return "";
  }
  
  public final void setRefType(String value)
  {
    if (this.records != null)
    {
      this.records.addField("ref_type");
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("ref_type", value);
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
