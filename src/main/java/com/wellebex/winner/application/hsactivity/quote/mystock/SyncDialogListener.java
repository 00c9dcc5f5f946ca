/*
 * Dialog button handler that opens the home screen through ActivityNavigator. It does no syncing
 * and does not dismiss the dialog itself.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

import com.wellebex.winner.crash.ActivityNavigator;

final class SyncDialogListener
  implements DialogInterface.OnClickListener
{
  final EditMyStockActivity activity;

  SyncDialogListener(EditMyStockActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    ActivityNavigator.openHome(this.activity);
  }
}
