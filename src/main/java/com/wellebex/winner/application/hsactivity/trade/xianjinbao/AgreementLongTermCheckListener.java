/*
 * Keeps the agreement expiry field editable only while the long-term box is unchecked.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.widget.CompoundButton;

final class AgreementLongTermCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final AgreementStatusActivity activity;
  
  AgreementLongTermCheckListener(AgreementStatusActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    // Checking the box disables the field but keeps its text, and unchecking it enables the field
    // again.
    if (isChecked)
    {
      this.activity.expiryEdit.setEnabled(false);
      return;
    }
    this.activity.expiryEdit.setEnabled(true);
  }
}
