/*
 * The dialog's OK click starts the conversion through the activity's static submitTransfer,
 * passing the activity in.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Positive button of the conversion confirm dialog: submits the conversion.
 */
final class ConfirmTransferListener
  implements DialogInterface.OnClickListener
{
  final FundPanHouZhuanHuanActivity activity;

  ConfirmTransferListener(FundPanHouZhuanHuanActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // As RiskQueryHandler's comment states, this starts the risk check whose reply sends the
    // conversion.
    FundPanHouZhuanHuanActivity.submitTransfer(this.activity);
  }
}
