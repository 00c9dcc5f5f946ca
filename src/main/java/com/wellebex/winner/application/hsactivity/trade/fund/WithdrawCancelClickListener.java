/*
 * Row button listener on the fund withdraw screen: it stores the tapped row's index from the view
 * tag, moves the trade data cursor to that row and asks for confirmation in a dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.view.View;

final class WithdrawCancelClickListener
  implements View.OnClickListener
{
  final FundWithdrawActivity activity;

  WithdrawCancelClickListener(FundWithdrawActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.pendingRow = ((Integer)view.getTag()).intValue();
    this.activity.tradeData.moveToRow(this.activity.pendingRow);
    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
    builder.setTitle("提示");
    String entrustNo = this.activity.tradeData.getString("entrust_no");
    // The entrust number is added to the question only when it is non-null and not blank.
    builder.setMessage((entrustNo != null) && (entrustNo.trim().length() > 0) ? "是否撤单? 委托号：" + entrustNo : "是否撤单?");
    builder.setPositiveButton("确定", this.activity.getPositiveButtonOnClickListener());
    // Both buttons get the same listener from the activity.
    builder.setNegativeButton("取消", this.activity.getPositiveButtonOnClickListener());
    builder.show();
  }
}
