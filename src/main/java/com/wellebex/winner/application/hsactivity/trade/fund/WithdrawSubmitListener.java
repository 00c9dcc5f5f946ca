package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.connection.TradeRequests;

/**
 * Sends a withdrawal with allotment details for the current row once the positive button is
 * pressed.
 */
final class WithdrawSubmitListener
  implements DialogInterface.OnClickListener
{
  final FundWithdrawActivity activity;

  WithdrawSubmitListener(FundWithdrawActivity paramFundWithdrawActivity)
  {
    this.activity = paramFundWithdrawActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // -1 is DialogInterface.BUTTON_POSITIVE; any other button does nothing.
    if (paramInt == -1)
    {
      String str1 = this.activity.tradeData.getString("fund_code");
      String str2 = this.activity.tradeData.getString("entrust_no");
      String str3 = this.activity.tradeData.getString("amount");
      String str4 = this.activity.tradeData.getString("fund_company");
      String str5 = this.activity.tradeData.getString("allotdate");
      String str6 = this.activity.tradeData.getString("allotno");
      // A null or blank entrust number blocks the request and shows a toast instead.
      if ((str2 != null) && (!str2.trim().equals("")))
      {
        this.activity.showProgressDialog();
        TradeRequests.sendAllotRequest(str4, str2, str6, str5, str1, str3, this.activity.responseListener);
      }
      else
      {
        this.activity.showToast("委托编号为空！");
      }
    }
  }
}
