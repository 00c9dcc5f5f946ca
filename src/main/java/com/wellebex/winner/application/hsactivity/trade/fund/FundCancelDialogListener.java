package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.connection.TradeRequests;

/**
 * Withdraws the fund order on the positive button only, after checking its entrust number and fund
 * code.
 */
final class FundCancelDialogListener
  implements DialogInterface.OnClickListener
{
  final FundItemActivity activity;

  FundCancelDialogListener(FundItemActivity paramFundItemActivity)
  {
    this.activity = paramFundItemActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    switch (paramInt)
    {
    default:
      return;
    case -1:
    }
    String str1 = this.activity.itemPacket.getString("fund_code");
    String str2 = this.activity.itemPacket.getString("entrust_no");
    String str3 = this.activity.itemPacket.getString("amount");
    String str4 = this.activity.itemPacket.getString("fund_company");
    // The entrust number is checked before the fund code, so it is the one reported when both are
    // blank.
    if ((str2 == null) || (str2.trim().equals("")))
    {
      this.activity.showToast("委托编号为空！");
      return;
    }
    if ((str1 == null) || (str1.trim().equals("")))
    {
      this.activity.showToast("基金代码为空！");
      return;
    }
    this.activity.showProgressDialog();
    TradeRequests.sendFundEntrust(str4, str2, str1, str3, this.activity.messageHandler);
  }
}
