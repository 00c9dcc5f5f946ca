package com.wellebex.a.c.a.a.k.product;

import com.wellebex.client.core.protocol.packet.biz.BizPacket;

/**
 * Function 13016. Its getters read fund account, exchange type, main flag, seat number and stock
 * account from the current packet.
 */
public final class ExchangeSeatRequest
  extends BizPacket
{
  public ExchangeSeatRequest()
  {
    super(13016);
  }
  
  public ExchangeSeatRequest(byte[] paramArrayOfByte)
  {
    super(paramArrayOfByte);
    // The function id is forced to 13016 after parsing, regardless of what the bytes contained.
    setFunctionId(13016);
  }
  
  @Override
  public final String getFundAccount()
  {
    if (this.packet != null) {
      return this.packet.getValue("fund_account");
    }
    return "";
  }
  
  /**
   * When the packet is null this returns an empty string, so an absent packet and an empty field
   * look the same.
   */
  public final String getExchangeType()
  {
    if (this.packet != null) {
      return this.packet.getValue("exchange_type");
    }
    return "";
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
  
  public final String getMainFlag()
  {
    if (this.packet != null) {
      return this.packet.getValue("main_flag");
    }
    return "";
  }
  
  public final String getSeatNo()
  {
    if (this.packet != null) {
      return this.packet.getValue("seat_no");
    }
    return "";
  }
  
  public final String getStockAccount()
  {
    if (this.packet != null) {
      return this.packet.getValue("stock_account");
    }
    return "";
  }
}
