package com.wellebex.a.c.a.a.k.fundref;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Request for function 9003. Six setters all write into row 0, and ref_rate is read back from the
 * packet.
 */
public final class RefBsRequest
  extends TradePacket
{
  public RefBsRequest()
  {
    super(9003);
  }
  
  public RefBsRequest(byte[] paramArrayOfByte)
  {
    super(paramArrayOfByte);
    // After parsing the bytes, the function id is overwritten with 9003.
    setFunctionId(9003);
  }
  
  public final void setRefBs(String paramString)
  {
    if (this.packet != null)
    {
      this.packet.addField("ref_bs");
      // Only the first setter adds row 0. Without this check, setValue would have no row to
      // target.
      if (this.packet.getRowCount() == 0) {
        this.packet.appendRow();
      }
      this.packet.setValue("ref_bs", paramString);
    }
  }
  
  public final void setRefTerm(String paramString)
  {
    if (this.packet != null)
    {
      this.packet.addField("ref_term");
      if (this.packet.getRowCount() == 0) {
        this.packet.appendRow();
      }
      this.packet.setValue("ref_term", paramString);
    }
  }
  
  /**
   * Returns an empty string when the packet is null.
   */
  public final String getRefRate()
  {
    if (this.packet != null) {
      return this.packet.getValue("ref_rate");
    }
    return "";
  }
  
  public final void setRefType(String paramString)
  {
    if (this.packet != null)
    {
      this.packet.addField("ref_type");
      if (this.packet.getRowCount() == 0) {
        this.packet.appendRow();
      }
      this.packet.setValue("ref_type", paramString);
    }
  }
  
  public final void setStockCode(String paramString)
  {
    if (this.packet != null)
    {
      this.packet.addField("stock_code");
      if (this.packet.getRowCount() == 0) {
        this.packet.appendRow();
      }
      this.packet.setValue("stock_code", paramString);
    }
  }
  
  @Override
  public final void setExchangeType(String paramString)
  {
    if (this.packet != null)
    {
      this.packet.addField("exchange_type");
      if (this.packet.getRowCount() == 0) {
        this.packet.appendRow();
      }
      this.packet.setValue("exchange_type", paramString);
    }
  }
}
