package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Dialog button listener that sends the fund account opening request, whichever button was
 * pressed.
 */
final class DialogRetryListener
  implements DialogInterface.OnClickListener
{
  final FundContractSigner owner;

  DialogRetryListener(FundContractSigner paramFundContractSigner)
  {
    this.owner = paramFundContractSigner;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.owner.openFundAccount(this.owner.callback);
  }
}
