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

  ConfirmClickListener(FundPanHouWithdrawActivity paramFundPanHouWithdrawActivity)
  {
    this.activity = paramFundPanHouWithdrawActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The cursor must be on the row before its fields are read, here and in PositiveClickListener.
    this.activity.tradeData.setIndex(((Integer)paramView.getTag()).intValue());
    String str = this.activity.tradeData.getString("entrust_no");
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
    localBuilder.setTitle("提示");
    localBuilder.setMessage((str != null) && (str.trim().length() > 0) ? "是否" + this.activity.getExtraInfo() + "? 委托号：" + str : "是否" + this.activity.getExtraInfo() + "?");
    localBuilder.setPositiveButton("确定", this.activity.getPositiveButtonOnClickListener());
    localBuilder.setNegativeButton("取消", this.activity.getNegativeButtonOnClickListener());
    localBuilder.show();
  }
}
