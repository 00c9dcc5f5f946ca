/*
 * Bridges the registration confirm dialog to CashRegisterActivity.submitRegister.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

/**
 * Sends the registration once the user confirms it.
 */
final class CashRegisterConfirmListener
  implements DialogInterface.OnClickListener
{
  final CashRegisterActivity activity;
  
  CashRegisterConfirmListener(CashRegisterActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * The button index is not checked, so each button this listener is set on submits.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.submitRegister();
  }
}
