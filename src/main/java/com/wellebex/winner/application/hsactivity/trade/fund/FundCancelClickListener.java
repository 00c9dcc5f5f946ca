package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Negative button of the fund order dialogs: closes the dialog and clears the progress state.
 */
final class FundCancelClickListener
  implements DialogInterface.OnClickListener
{
  final AbstractFundActivity activity;

  FundCancelClickListener(AbstractFundActivity paramAbstractFundActivity)
  {
    this.activity = paramAbstractFundActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.dismissProgressDialog();
    paramDialogInterface.dismiss();
  }
}
