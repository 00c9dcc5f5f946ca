/*
 * On the positive button, reads the fund code and company from responseData's current row. For
 * ofund_type "m" it sends an apply request with flag "0"; otherwise it sends a company query, and
 * both go to the activity's response listener.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.connection.TradeRequests;

final class SignSubmitListener
  implements DialogInterface.OnClickListener
{
  final FundEtcContractSignActivity activity;

  SignSubmitListener(FundEtcContractSignActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    if (which == DialogInterface.BUTTON_POSITIVE)
    {
      // The row read is whichever one the responseData cursor was last moved to.
      String fundCode = this.activity.responseData.getString("fund_code");
      String fundCompany = this.activity.responseData.getString("fund_company");
      if (this.activity.responseData.getString("ofund_type").equals("m"))
      {
        TradeRequests.sendFundApply(fundCode, fundCompany, "0", this.activity.responseListener);
        return;
      }
      TradeRequests.sendFundCompanyQuery(fundCode, fundCompany, this.activity.responseListener);
    }
  }
}
