package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

/**
 * Selects the tapped row by its Integer tag and then requests its data for unsigning.
 */
final class UnSignItemSelectListener
  implements View.OnClickListener
{
  final FundEtcContractUnSignActivity activity;

  UnSignItemSelectListener(FundEtcContractUnSignActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.pendingPosition = ((Integer)view.getTag()).intValue();
    // The cursor has to be on this row before the unsign dialog is built.
    this.activity.responseData.moveToRow(this.activity.pendingPosition);
    FundEtcContractUnSignActivity.showUnsignDialog(this.activity);
  }
}
