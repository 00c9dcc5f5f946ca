package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Reruns the account-open query when clicked.
 */
final class RetryRequestListener
  implements DialogInterface.OnClickListener
{
  final AccountOpenHandler handler;

  RetryRequestListener(AccountOpenHandler paramAccountOpenHandler)
  {
    this.handler = paramAccountOpenHandler;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.handler.activity.queryAccountOpen();
  }
}
