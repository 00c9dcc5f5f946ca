package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Same behaviour as DialogRetryListener: any button sends the fund account opening request.
 */
final class DialogRetryListenerAlt
  implements DialogInterface.OnClickListener
{
  final FundContractSigner owner;

  DialogRetryListenerAlt(FundContractSigner owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.openFundAccount(this.owner.callback);
  }
}
