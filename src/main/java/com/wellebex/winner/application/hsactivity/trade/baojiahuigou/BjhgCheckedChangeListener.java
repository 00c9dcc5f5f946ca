package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.widget.CompoundButton;

/**
 * When checked, the purchase amount is set to the full entrust balance; when unchecked, it is
 * cleared.
 */
final class BjhgCheckedChangeListener
  implements CompoundButton.OnCheckedChangeListener
{
  final BjhgEarlyPurchaseActivity activity;

  BjhgCheckedChangeListener(BjhgEarlyPurchaseActivity paramBjhgEarlyPurchaseActivity)
  {
    this.activity = paramBjhgEarlyPurchaseActivity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      this.activity.purchaseMoneyInput.setText(this.activity.entrustMoneyView.getText());
      return;
    }
    this.activity.purchaseMoneyInput.setText("");
  }
}
