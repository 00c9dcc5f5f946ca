/*
 * Dialog listener for the unsign screen that only dismisses the dialog on any button press and
 * sends no request.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class UnSignDismissListener
  implements DialogInterface.OnClickListener
{
  final FundEtcContractUnSignActivity activity;

  UnSignDismissListener(FundEtcContractUnSignActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
