/*
 * Packet 9017 writes a single refpreapply_id value. The setter appends the one row only when the
 * record set is empty.
 */
package com.wellebex.a.c.a.a.k.fundref;

import com.wellebex.protocol.trade.TradePacket;

public final class RefPreapplyIdRequest
  extends TradePacket
{
  public RefPreapplyIdRequest()
  {
    super(9017);
  }
  
  public final void setRefpreapplyId(String value)
  {
    if (this.records != null)
    {
      this.records.addField("refpreapply_id");
      if (this.records.getRowCount() == 0) {
        this.records.appendRow();
      }
      this.records.setValue("refpreapply_id", value);
    }
  }
}
