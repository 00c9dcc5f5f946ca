package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

/**
 * Selects the tapped row by its Integer tag and then requests its data.
 */
final class SignItemSelectListener
  implements View.OnClickListener
{
  final FundEtcContractSignActivity activity;

  SignItemSelectListener(FundEtcContractSignActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.pendingPosition = ((Integer)view.getTag()).intValue();
    // The cursor is moved before the contract dialog is built so it works on this row.
    this.activity.responseData.moveToRow(this.activity.pendingPosition);
    FundEtcContractSignActivity.showContractDialog(this.activity);
  }
}
