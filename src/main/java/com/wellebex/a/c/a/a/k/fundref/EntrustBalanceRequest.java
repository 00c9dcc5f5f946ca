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
    if (this.records != null)
    {
      this.records.addField("end_date");
      // Creates row 0 on first use, and later setters share that row.
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("end_date", paramString);
    }
  }
  
  public final void setEntrustBalance(String paramString)
  {
    if (this.records != null)
    {
      this.records.addField("entrust_balance");
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("entrust_balance", paramString);
    }
  }
  
  public final String getRefpreapplyId()
  {
    if (this.records != null) {
      return this.records.getValue("refpreapply_id");
    }
    return "";
  }
  
  public final void setMoneyType(String paramString)
  {
    if (this.records != null)
    {
      this.records.addField("money_type");
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("money_type", paramString);
    }
  }
  
  public final void setRefpreapplyMode(String paramString)
  {
    if (this.records != null)
    {
      this.records.addField("refpreapply_mode");
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("refpreapply_mode", paramString);
    }
  }
  
  public final void setRefTerm(String paramString)
  {
    if (this.records != null)
    {
      this.records.addField("ref_term");
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("ref_term", paramString);
    }
  }
  
  public final void setStartDate(String paramString)
  {
    if (this.records != null)
    {
      this.records.addField("start_date");
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("start_date", paramString);
    }
  }
}
