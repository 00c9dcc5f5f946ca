package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Dialog listener that does nothing, so the click only closes the dialog.
 */
final class NegativeClickListener
  implements DialogInterface.OnClickListener
{
  final FundPanHouWithdrawActivity activity;

  NegativeClickListener(FundPanHouWithdrawActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
