package com.wellebex.a.c.a.a.k.product;

import com.wellebex.client.core.protocol.packet.biz.BizPacket;

/**
 * Request packet for function 28385. Every setter writes into row 0 of the underlying packet and
 * does nothing when that packet is null.
 */
public final class ProductInfoRequest
  extends BizPacket
{
  public ProductInfoRequest()
  {
    super(28385);
  }
  
  public final void setProdCode(String paramString)
  {
    if (this.packet != null)
    {
      this.packet.addField("prod_code");
      // A value needs a row to land in, so the first setter called creates row 0. Later setters
      // reuse that row rather than adding another.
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
  
  @Override
  public final String getFundAccount()
  {
    // Returns an empty string, not null, when there is no packet. Callers cannot tell a missing
    // packet from an empty field.
    if (this.packet != null) {
      return this.packet.getValue("fund_account");
    }
    return "";
  }
  
  @Override
  public final String getClientId()
  {
    if (this.packet != null) {
      return this.packet.getValue("client_id");
    }
    return "";
  }
  
  public final void setProdType(String paramString)
  {
    if (this.packet != null)
    {
      this.packet.addField("prod_type");
      if (this.packet.getRowCount() == 0) {
        this.packet.appendRow();
      }
      this.packet.setValue("prod_type", paramString);
    }
  }
}
