package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Confirm-button listener that drops the row picked for withdrawal and redraws the list.
 */
final class WithdrawConfirmListener
  implements DialogInterface.OnClickListener
{
  final FundWithdrawActivity activity;

  WithdrawConfirmListener(FundWithdrawActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // pendingRow holds the row index set when the cancel button was tapped.
    this.activity.tradeData.removeRow(this.activity.pendingRow);
    this.activity.showTableData(this.activity.tradeData);
  }
}
