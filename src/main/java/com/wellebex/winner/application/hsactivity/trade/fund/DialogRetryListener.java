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

  DialogRetryListener(FundContractSigner owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.openFundAccount(this.owner.callback);
  }
}
