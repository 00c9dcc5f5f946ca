/*
 * A dialog button listener with an empty click body, so pressing its button sends no request and
 * changes no activity state.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

final class CashDialogCloseListener
  implements DialogInterface.OnClickListener
{
  final CashQueryActivity activity;
  
  CashDialogCloseListener(CashQueryActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(DialogInterface dialog, int which) {}
}
