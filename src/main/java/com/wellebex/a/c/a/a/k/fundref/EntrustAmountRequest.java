package com.wellebex.a.c.a.a.k.fundref;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Request for function 9015. It sets the contract id and the amount, and reads refpreapply_id.
 */
public final class EntrustAmountRequest
  extends TradePacket
{
  public EntrustAmountRequest()
  {
    super(9015);
  }
  
  public EntrustAmountRequest(byte[] paramArrayOfByte)
  {
    super(paramArrayOfByte);
    // The function id is forced to 9015 after parsing.
    setFunctionId(9015);
  }
  
  public final void setCashcompactId(String paramString)
  {
    if (this.packet != null)
    {
      this.packet.addField("cashcompact_id");
      if (this.packet.getRowCount() == 0) {
        this.packet.appendRow();
      }
      this.packet.setValue("cashcompact_id", paramString);
    }
  }
  
  public final void setEntrustAmount(String paramString)
  {
    if (this.packet != null)
    {
      this.packet.addField("entrust_amount");
      if (this.packet.getRowCount() == 0) {
        this.packet.appendRow();
      }
      this.packet.setValue("entrust_amount", paramString);
    }
  }
  
  public final String getRefpreapplyId()
  {
    if (this.packet != null) {
      return this.packet.getValue("refpreapply_id");
    }
    return "";
  }
}
