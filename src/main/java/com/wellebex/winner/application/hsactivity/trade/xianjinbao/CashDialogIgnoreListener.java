/*
 * A dialog button listener whose click does nothing, so the press leaves the cash query activity
 * and its data as they were.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

final class CashDialogIgnoreListener
  implements DialogInterface.OnClickListener
{
  final CashQueryActivity activity;
  
  CashDialogIgnoreListener(CashQueryActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(DialogInterface dialog, int which) {}
}
