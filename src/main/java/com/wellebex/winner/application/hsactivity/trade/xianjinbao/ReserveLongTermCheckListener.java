/*
 * Keeps the term field of FundsReservePositionSetActivity enabled only while the long-term box is
 * unchecked.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.widget.CompoundButton;

/**
 * Disables the term field while long-term is checked.
 */
final class ReserveLongTermCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final FundsReservePositionSetActivity activity;
  
  ReserveLongTermCheckListener(FundsReservePositionSetActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    // Disabling blocks input but keeps any term already typed.
    this.activity.termEdit.setEnabled(!isChecked);
  }
}
