/*
 * Runs on the UI thread after a successful entrust reply: it sets the purchase amount field to "0"
 * and then calls the activity's requestPurchase.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

final class BjhgClearRunnable
  implements Runnable
{
  final BjhgResultCallback parent;

  BjhgClearRunnable(BjhgResultCallback parent)
  {
    this.parent = parent;
  }

  @Override
  public final void run()
  {
    this.parent.activity.purchaseMoneyInput.setText("0");
    this.parent.activity.requestPurchase();
  }
}
