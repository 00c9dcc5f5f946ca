package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Closes the withdraw result and loads the list again, so the withdrawn order leaves it.
 */
final class CloseDialogListener
  implements DialogInterface.OnClickListener
{
  final FundPanHouWithdrawActivity activity;

  CloseDialogListener(FundPanHouWithdrawActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.requestData();
  }
}
