package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

/**
 * Selects the tapped row by its Integer tag and then requests its data for unsigning.
 */
final class UnSignItemSelectListener
  implements View.OnClickListener
{
  final FundEtcContractUnSignActivity activity;

  UnSignItemSelectListener(FundEtcContractUnSignActivity paramFundEtcContractUnSignActivity)
  {
    this.activity = paramFundEtcContractUnSignActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.pendingPosition = ((Integer)paramView.getTag()).intValue();
    // The cursor has to be on this row before the unsign dialog is built.
    this.activity.responseData.moveToRow(this.activity.pendingPosition);
    FundEtcContractUnSignActivity.showUnsignDialog(this.activity);
  }
}
