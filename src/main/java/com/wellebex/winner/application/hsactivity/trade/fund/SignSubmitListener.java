package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.connection.TradeRequests;

/**
 * Signs the current row's contract; type "m" uses the ETC signing call with flag "0".
 */
final class SignSubmitListener
  implements DialogInterface.OnClickListener
{
  final FundEtcContractSignActivity activity;

  SignSubmitListener(FundEtcContractSignActivity paramFundEtcContractSignActivity)
  {
    this.activity = paramFundEtcContractSignActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (paramInt == -1)
    {
      String str1 = this.activity.responseData.getString("fund_code");
      String str2 = this.activity.responseData.getString("fund_company");
      // A null ofund_type throws here.
      if (this.activity.responseData.getString("ofund_type").equals("m"))
      {
        TradeRequests.sendFundApply(str1, str2, "0", this.activity.responseListener);
        return;
      }
      TradeRequests.sendFundCompanyQuery(str1, str2, this.activity.responseListener);
    }
  }
}
