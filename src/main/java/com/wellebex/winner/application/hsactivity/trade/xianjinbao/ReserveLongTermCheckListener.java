package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.widget.CompoundButton;

/**
 * Disables the term field while long-term is checked.
 */
final class ReserveLongTermCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final FundsReservePositionSetActivity activity;
  
  ReserveLongTermCheckListener(FundsReservePositionSetActivity paramFundsReservePositionSetActivity)
  {
    this.activity = paramFundsReservePositionSetActivity;
  }
  
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    this.activity.termEdit.setEnabled(!paramBoolean);
  }
}
