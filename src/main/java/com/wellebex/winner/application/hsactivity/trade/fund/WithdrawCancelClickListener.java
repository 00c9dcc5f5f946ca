package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.view.View;

/**
 * Opens a confirm dialog for cancelling the tapped row, whose index is the view's Integer tag.
 */
final class WithdrawCancelClickListener
  implements View.OnClickListener
{
  final FundWithdrawActivity activity;

  WithdrawCancelClickListener(FundWithdrawActivity paramFundWithdrawActivity)
  {
    this.activity = paramFundWithdrawActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The index is kept on the activity so the dialog's listeners act on this same row.
    this.activity.pendingCount = ((Integer)paramView.getTag()).intValue();
    // The cursor must be on the row before entrust_no is read below.
    this.activity.tradeData.moveToRow(this.activity.pendingCount);
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
    localBuilder.setTitle("提示");
    String str = this.activity.tradeData.getString("entrust_no");
    // The entrust number is shown only when it is non-blank.
    localBuilder.setMessage((str != null) && (str.trim().length() > 0) ? "是否撤单? 委托号：" + str : "是否撤单?");
    localBuilder.setPositiveButton("确定", this.activity.getPositiveButtonOnClickListener());
    // Both buttons get the same listener, so it must tell them apart by the button code.
    localBuilder.setNegativeButton("取消", this.activity.getPositiveButtonOnClickListener());
    localBuilder.show();
  }
}
