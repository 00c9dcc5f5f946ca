package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

/**
 * Sends the registration once the user confirms it.
 */
final class CashRegisterConfirmListener
  implements DialogInterface.OnClickListener
{
  final CashRegisterActivity activity;
  
  CashRegisterConfirmListener(CashRegisterActivity paramCashRegisterActivity)
  {
    this.activity = paramCashRegisterActivity;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.submitRegister();
  }
}
