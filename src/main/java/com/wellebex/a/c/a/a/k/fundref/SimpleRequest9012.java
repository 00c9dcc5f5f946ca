/*
 * Packet 9012 has no fields of its own; only the function id is set.
 */
package com.wellebex.a.c.a.a.k.fundref;

import com.wellebex.protocol.trade.TradePacket;

public final class SimpleRequest9012
  extends TradePacket
{
  public SimpleRequest9012()
  {
    super(9012);
  }
}
