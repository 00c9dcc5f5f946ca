package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.widget.CompoundButton;

/**
 * Disables the expiry field while long-term is checked.
 */
final class AgreementLongTermCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final AgreementStatusActivity activity;
  
  AgreementLongTermCheckListener(AgreementStatusActivity paramAgreementStatusActivity)
  {
    this.activity = paramAgreementStatusActivity;
  }
  
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      this.activity.expiryEdit.setEnabled(false);
      return;
    }
    this.activity.expiryEdit.setEnabled(true);
  }
}
