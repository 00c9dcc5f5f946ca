/*
 * Copies the text of the entrust amount view into the purchase amount field when the box is
 * checked, and empties that field when it is unchecked, so the box works as a fill-all switch.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.widget.CompoundButton;

final class BjhgCheckedChangeListener
  implements CompoundButton.OnCheckedChangeListener
{
  final BjhgEarlyPurchaseActivity activity;

  BjhgCheckedChangeListener(BjhgEarlyPurchaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    if (isChecked)
    {
      this.activity.purchaseMoneyInput.setText(this.activity.entrustMoneyView.getText());
      return;
    }
    this.activity.purchaseMoneyInput.setText("");
  }
}
