/*
 * Business packet 13016 writes exchange_type and reads fund_account, exchange_type, main_flag,
 * seat_no and stock_account. The exchange_type getter reads the same field name that the setter
 * adds. The byte-array constructor fixes the id at 13016 after loading the data. Every getter
 * returns an empty string while records is null.
 */
package com.wellebex.a.c.a.a.k.product;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class ExchangeSeatRequest
  extends BizPacket
{
  public ExchangeSeatRequest()
  {
    super(13016);
  }
  
  public ExchangeSeatRequest(byte[] data)
  {
    super(data);
    setFunctionId(13016);
  }
  
  @Override
  public final String getFundAccount()
  {
    if (this.records != null) {
      return this.records.getValue("fund_account");
    }
    return "";
  }
  
  public final String getExchangeType()
  {
    if (this.records != null) {
      return this.records.getValue("exchange_type");
    }
    return "";
  }
  
  @Override
  public final void setExchangeType(String value)
  {
    if (this.records != null)
    {
      this.records.addField("exchange_type");
      // Appends only while the row count is zero, so exchange_type stays in the first row.
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("exchange_type", value);
    }
  }
  
  public final String getMainFlag()
  {
    if (this.records != null) {
      return this.records.getValue("main_flag");
    }
    return "";
  }
  
  public final String getSeatNo()
  {
    if (this.records != null) {
      return this.records.getValue("seat_no");
    }
    return "";
  }
  
  public final String getStockAccount()
  {
    if (this.records != null) {
      return this.records.getValue("stock_account");
    }
    return "";
  }
}
