/*
 * Dialog listener for the request-sent dialog: any button makes the account opening screen run its
 * query again through queryAccountOpen.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class RetryRequestListener
  implements DialogInterface.OnClickListener
{
  final AccountOpenHandler handler;

  RetryRequestListener(AccountOpenHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.handler.activity.queryAccountOpen();
  }
}
