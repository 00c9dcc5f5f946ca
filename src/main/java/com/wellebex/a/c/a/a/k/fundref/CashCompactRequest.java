package com.wellebex.a.c.a.a.k.fundref;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Request for function 9020. All of its fields share row 0 of the packet.
 */
public final class CashCompactRequest
  extends TradePacket
{
  public CashCompactRequest()
  {
    super(9020);
  }
  
  public CashCompactRequest(byte[] paramArrayOfByte)
  {
    super(paramArrayOfByte);
    // The function id is forced to 9020 after parsing, whatever the bytes contained.
    setFunctionId(9020);
  }
  
  public final void setCashcompactId(String paramString)
  {
    if (this.packet != null)
    {
      this.packet.addField("cashcompact_id");
      // A row must exist before setValue. Only the first setter creates it, so repeated calls keep
      // a single row.
      if (this.packet.getRowCount() == 0) {
        this.packet.appendRow();
      }
      this.packet.setValue("cashcompact_id", paramString);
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
   * Returns an empty string rather than null when there is no packet.
   */
  public final String getRefpreapplyId()
  {
    if (this.packet != null) {
      return this.packet.getValue("refpreapply_id");
    }
    return "";
  }
  
  public final void setTransAmount(String paramString)
  {
    if (this.packet != null)
    {
      this.packet.addField("trans_amount");
      if (this.packet.getRowCount() == 0) {
        this.packet.appendRow();
      }
      this.packet.setValue("trans_amount", paramString);
    }
  }
  
  public final void setTransFlag(String paramString)
  {
    if (this.packet != null)
    {
      this.packet.addField("trans_flag");
      if (this.packet.getRowCount() == 0) {
        this.packet.appendRow();
      }
      this.packet.setValue("trans_flag", paramString);
    }
  }
}
