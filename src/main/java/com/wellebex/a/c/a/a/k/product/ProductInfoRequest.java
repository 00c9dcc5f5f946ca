package com.wellebex.a.c.a.a.k.product;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class ProductInfoRequest
  extends BizPacket
{
  /**
   * Business packet 28385 writes prod_code, prodta_no and prod_type into a shared row and reads
   * fund_account and client_id. It has only a no-argument constructor. Each setter appends a row
   * only when none exists, so all three values end up in the first row.
   */
  public ProductInfoRequest()
  {
    super(28385);
  }
  
  public final void setProdCode(String value)
  {
    if (this.records != null)
    {
      this.records.addField("prod_code");
      // If setProdType ran first, the row already exists, and prod_code is written beside it.
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("prod_code", value);
    }
  }
  
  public final void setProdtaNo(String value)
  {
    if (this.records != null)
    {
      this.records.addField("prodta_no");
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("prodta_no", value);
    }
  }
  
  @Override
  public final String getFundAccount()
  {
    // Returns an empty string when records is null.
    if (this.records != null) {
      return this.records.getValue("fund_account");
    }
    return "";
  }
  
  @Override
  public final String getClientId()
  {
    if (this.records != null) {
      return this.records.getValue("client_id");
    }
    return "";
  }
  
  public final void setProdType(String value)
  {
    if (this.records != null)
    {
      this.records.addField("prod_type");
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("prod_type", value);
    }
  }
}
