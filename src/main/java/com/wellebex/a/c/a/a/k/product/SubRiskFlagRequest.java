package com.wellebex.a.c.a.a.k.product;

import com.wellebex.client.core.protocol.packet.biz.BizPacket;

/**
 * Request packet for function 28384. Each setter adds its field, makes sure row 0 exists, then
 * writes into that row.
 */
public final class SubRiskFlagRequest
  extends BizPacket
{
  public SubRiskFlagRequest()
  {
    super(28384);
  }
  
  public final void setProdCode(String paramString)
  {
    if (this.packet != null)
    {
      this.packet.addField("prod_code");
      // Only the first setter creates row 0. Without this check, setValue would have no row to
      // write to.
      if (this.packet.getRowCount() == 0) {
        this.packet.appendRow();
      }
      this.packet.setValue("prod_code", paramString);
    }
  }
  
  public final void setProdtaNo(String paramString)
  {
    if (this.packet != null)
    {
      this.packet.addField("prodta_no");
      if (this.packet.getRowCount() == 0) {
        this.packet.appendRow();
      }
      this.packet.setValue("prodta_no", paramString);
    }
  }
  
  public final void setSubRiskFlag(String paramString)
  {
    if (this.packet != null)
    {
      this.packet.addField("sub_risk_flag");
      if (this.packet.getRowCount() == 0) {
        this.packet.appendRow();
      }
      this.packet.setValue("sub_risk_flag", paramString);
    }
  }
}
