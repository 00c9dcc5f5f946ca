package com.wellebex.a.c.a.a.k.fundref;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Request for function 9013. It is the balance-based counterpart of the 9014 request and adds
 * money_type.
 */
public final class EntrustBalanceRequest
  extends TradePacket
{
  public EntrustBalanceRequest()
  {
    super(9013);
  }
  
  public EntrustBalanceRequest(byte[] paramArrayOfByte)
  {
    super(paramArrayOfByte);
    // The function id is forced to 9013 after parsing.
    setFunctionId(9013);
  }
  
  public final void setEndDate(String paramString)
  {
    if (this.packet != null)
    {
      this.packet.addField("end_date");
      // Creates row 0 on first use, and later setters share that row.
      if (this.packet.getRowCount() == 0) {
        this.packet.appendRow();
      }
      this.packet.setValue("end_date", paramString);
    }
  }
  
  public final void setEntrustBalance(String paramString)
  {
    if (this.packet != null)
    {
      this.packet.addField("entrust_balance");
      if (this.packet.getRowCount() == 0) {
        this.packet.appendRow();
      }
      this.packet.setValue("entrust_balance", paramString);
    }
  }
  
  public final String getRefpreapplyId()
  {
    if (this.packet != null) {
      return this.packet.getValue("refpreapply_id");
    }
    return "";
  }
  
  public final void setMoneyType(String paramString)
  {
    if (this.packet != null)
    {
      this.packet.addField("money_type");
      if (this.packet.getRowCount() == 0) {
        this.packet.appendRow();
      }
      this.packet.setValue("money_type", paramString);
    }
  }
  
  public final void setRefpreapplyMode(String paramString)
  {
    if (this.packet != null)
    {
      this.packet.addField("refpreapply_mode");
      if (this.packet.getRowCount() == 0) {
        this.packet.appendRow();
      }
      this.packet.setValue("refpreapply_mode", paramString);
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
  
  public final void setStartDate(String paramString)
  {
    if (this.packet != null)
    {
      this.packet.addField("start_date");
      if (this.packet.getRowCount() == 0) {
        this.packet.appendRow();
      }
      this.packet.setValue("start_date", paramString);
    }
  }
}
