/*
 * Dialog button listener for the agreement signing screen with an empty click handler, so a press
 * runs no code here.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class AgreementEmptyListener
  implements DialogInterface.OnClickListener
{
  final FundEtcContractAgreementSignActivity activity;

  AgreementEmptyListener(FundEtcContractAgreementSignActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
