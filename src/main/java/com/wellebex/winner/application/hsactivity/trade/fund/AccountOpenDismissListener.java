package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Closes the dialog before submitting the account-open request.
 */
final class AccountOpenDismissListener
  implements DialogInterface.OnClickListener
{
  final FundEtcContractAccountOpenActivity activity;

  AccountOpenDismissListener(FundEtcContractAccountOpenActivity paramFundEtcContractAccountOpenActivity)
  {
    this.activity = paramFundEtcContractAccountOpenActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    this.activity.submitAccountOpen();
  }
}
