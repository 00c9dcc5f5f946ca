package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Negative button of the fund order dialogs: closes the dialog and clears the progress state.
 */
final class FundCancelClickListener
  implements DialogInterface.OnClickListener
{
  final AbstractFundActivity activity;

  FundCancelClickListener(AbstractFundActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.dismissProgressDialog();
    dialog.dismiss();
  }
}
