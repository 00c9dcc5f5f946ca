package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

import com.wellebex.winner.crash.ActivityNavigator;

/**
 * Dialog button that returns to the home screen instead of retrying the sync here.
 */
final class ResyncDialogListener
  implements DialogInterface.OnClickListener
{
  final EditMyStockActivity activity;

  ResyncDialogListener(EditMyStockActivity paramEditMyStockActivity)
  {
    this.activity = paramEditMyStockActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ActivityNavigator.openHome(this.activity);
  }
}
