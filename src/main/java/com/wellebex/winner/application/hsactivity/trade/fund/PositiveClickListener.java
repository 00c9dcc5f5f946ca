package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Sends the withdrawal of the row chosen in the confirm dialog, with its allotment details.
 */
final class PositiveClickListener
  implements DialogInterface.OnClickListener
{
  final FundPanHouWithdrawActivity activity;

  PositiveClickListener(FundPanHouWithdrawActivity paramFundPanHouWithdrawActivity)
  {
    this.activity = paramFundPanHouWithdrawActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    String str1 = this.activity.tradeData.getString("fund_code");
    String str2 = this.activity.tradeData.getString("entrust_no");
    String str3 = this.activity.tradeData.getString("amount");
    String str4 = this.activity.tradeData.getString("fund_company");
    String str5 = this.activity.tradeData.getString("allotdate");
    String str6 = this.activity.tradeData.getString("allotno");
    // A blank entrust number sends nothing.
    if ((str2 == null) || (str2.trim().length() == 0))
    {
      this.activity.showToast("数据错误,缺少委托号!");
      return;
    }
    this.activity.showProgressDialog();
    this.activity.sendWithdraw(str4, str2, str6, str5, str1, str3);
  }
}
