/*
 * Dialog button listener for the already-open dialog: any button press disables the account
 * opening screen's OK button.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class DisableButtonListener
  implements DialogInterface.OnClickListener
{
  final AccountOpenHandler handler;

  DisableButtonListener(AccountOpenHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.handler.activity.okButton.setEnabled(false);
  }
}
