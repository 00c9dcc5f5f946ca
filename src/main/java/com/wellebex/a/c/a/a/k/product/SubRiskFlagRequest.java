/*
 * Business packet 28384 writes prod_code, prodta_no and sub_risk_flag into a single row. The row
 * is appended by whichever setter runs first on an empty record set.
 */
package com.wellebex.a.c.a.a.k.product;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class SubRiskFlagRequest
  extends BizPacket
{
  public SubRiskFlagRequest()
  {
    super(28384);
  }
  
  public final void setProdCode(String value)
  {
    if (this.records != null)
    {
      this.records.addField("prod_code");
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
  
  public final void setSubRiskFlag(String value)
  {
    if (this.records != null)
    {
      this.records.addField("sub_risk_flag");
      // Later calls find one row and write into it without appending.
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("sub_risk_flag", value);
    }
  }
}
