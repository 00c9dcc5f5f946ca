/*
 * Builds business packet 13001, which writes exchange_type and reads enable_amount back. The
 * byte-array constructor loads the data and then sets the id to 13001.
 */
package com.wellebex.a.c.a.a.k.product;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class EnableAmountRequest
  extends BizPacket
{
  public EnableAmountRequest()
  {
    super(13001);
  }
  
  public EnableAmountRequest(byte[] data)
  {
    super(data);
    setFunctionId(13001);
  }
  
  public final String getEnableAmount()
  {
    if (this.records != null) {
      return this.records.getValue("enable_amount");
    }
    return "";
  }
  
  @Override
  public final void setExchangeType(String value)
  {
    if (this.records != null)
    {
      this.records.addField("exchange_type");
      // The row is appended only for an empty record set.
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("exchange_type", value);
    }
  }
}
