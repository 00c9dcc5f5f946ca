package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.view.View;

/**
 * Row button listener of the after-hours withdraw list: opens a confirm dialog for the tapped row,
 * whose index is the view's Integer tag.
 */
final class ConfirmClickListener
  implements View.OnClickListener
{
  final FundPanHouWithdrawActivity activity;

  ConfirmClickListener(FundPanHouWithdrawActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // The cursor must be on the row before its fields are read, here and in PositiveClickListener.
    this.activity.tradeData.setIndex(((Integer)view.getTag()).intValue());
    String entrustNo = this.activity.tradeData.getString("entrust_no");
    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
    builder.setTitle("提示");
    builder.setMessage((entrustNo != null) && (entrustNo.trim().length() > 0) ? "是否" + this.activity.getExtraInfo() + "? 委托号：" + entrustNo : "是否" + this.activity.getExtraInfo() + "?");
    builder.setPositiveButton("确定", this.activity.getPositiveButtonOnClickListener());
    builder.setNegativeButton("取消", this.activity.getNegativeButtonOnClickListener());
    builder.show();
  }
}
