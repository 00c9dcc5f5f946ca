/*
 * Runnable that applies a push to the contract activity's stock2. When the message contains its
 * product, the runnable copies the last price into the current price and sets the percent text to
 * null.
 */
package com.wellebex.winner.application.hsactivity.quote.contract;

import com.wellebex.protocol.message.quote.PushDataMessage;

final class ContractInfoUpdater
  implements Runnable
{
  final ContractActivity activity;
  final PushDataMessage info;

  ContractInfoUpdater(ContractActivity activity, PushDataMessage info)
  {
    this.activity = activity;
    this.info = info;
  }

  @Override
  public final void run()
  {
    if (this.info.loadStockInfo(this.activity.stock2.getProduct()))
    {
      this.activity.stock2.setCurrentPrice(this.info.getLastPrice());
      // The percent text is set to null after the price update rather than recalculated here.
      this.activity.stock2.setPercentText(null);
    }
  }
}
