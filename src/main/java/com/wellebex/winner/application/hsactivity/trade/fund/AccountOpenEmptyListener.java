/*
 * Dialog button listener for the account opening screen whose click handler is empty, so a press
 * runs no code of its own.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class AccountOpenEmptyListener
  implements DialogInterface.OnClickListener
{
  final FundEtcContractAccountOpenActivity activity;

  AccountOpenEmptyListener(FundEtcContractAccountOpenActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
