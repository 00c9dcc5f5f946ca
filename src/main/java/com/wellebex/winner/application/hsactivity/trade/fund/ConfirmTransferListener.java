package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Positive button of the conversion confirm dialog: submits the conversion.
 */
final class ConfirmTransferListener
  implements DialogInterface.OnClickListener
{
  final FundPanHouZhuanHuanActivity activity;

  ConfirmTransferListener(FundPanHouZhuanHuanActivity paramFundPanHouZhuanHuanActivity)
  {
    this.activity = paramFundPanHouZhuanHuanActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    FundPanHouZhuanHuanActivity.submitTransfer(this.activity);
  }
}
