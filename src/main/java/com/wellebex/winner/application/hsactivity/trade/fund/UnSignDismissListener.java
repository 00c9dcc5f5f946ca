package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Only closes the dialog.
 */
final class UnSignDismissListener
  implements DialogInterface.OnClickListener
{
  final FundEtcContractUnSignActivity activity;

  UnSignDismissListener(FundEtcContractUnSignActivity paramFundEtcContractUnSignActivity)
  {
    this.activity = paramFundEtcContractUnSignActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
