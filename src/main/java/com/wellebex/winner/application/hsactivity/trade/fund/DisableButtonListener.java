package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Disables the owning activity's open button when clicked.
 */
final class DisableButtonListener
  implements DialogInterface.OnClickListener
{
  final AccountOpenHandler handler;

  DisableButtonListener(AccountOpenHandler paramAccountOpenHandler)
  {
    this.handler = paramAccountOpenHandler;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.handler.activity.okButton.setEnabled(false);
  }
}
