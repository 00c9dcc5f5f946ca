/*
 * Dialog button listener for the account opening screen: whichever button is pressed, it first
 * closes the dialog and then submits the account opening through the activity.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class AccountOpenDismissListener
  implements DialogInterface.OnClickListener
{
  final FundEtcContractAccountOpenActivity activity;

  AccountOpenDismissListener(FundEtcContractAccountOpenActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    this.activity.submitAccountOpen();
  }
}
