package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Dialog listener that does nothing, so the click only closes the dialog.
 */
final class WithdrawEmptyListener
  implements DialogInterface.OnClickListener
{
  final FundWithdrawActivity activity;

  WithdrawEmptyListener(FundWithdrawActivity paramFundWithdrawActivity)
  {
    this.activity = paramFundWithdrawActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
