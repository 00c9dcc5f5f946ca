package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

/**
 * Does nothing; it only closes the dialog.
 */
final class CashDialogCloseListener
  implements DialogInterface.OnClickListener
{
  final CashQueryActivity activity;
  
  CashDialogCloseListener(CashQueryActivity paramCashQueryActivity)
  {
    this.activity = paramCashQueryActivity;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {}
}
