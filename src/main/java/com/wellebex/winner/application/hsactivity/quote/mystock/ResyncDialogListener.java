/*
 * Dialog button handler that leaves the stock edit screen for the home screen through
 * ActivityNavigator, without dismissing the dialog first.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

import com.wellebex.winner.crash.ActivityNavigator;

final class ResyncDialogListener
  implements DialogInterface.OnClickListener
{
  final EditMyStockActivity activity;

  ResyncDialogListener(EditMyStockActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    ActivityNavigator.openHome(this.activity);
  }
}
