/*
 * Any button press sends a fund apply request with flag "1", using the fund code and company on
 * responseData's current row, and the reply goes to the activity's response listener; the cursor
 * must already sit on the chosen row.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.connection.TradeRequests;

final class UnSignConfirmListener
  implements DialogInterface.OnClickListener
{
  final FundEtcContractUnSignActivity activity;

  UnSignConfirmListener(FundEtcContractUnSignActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    String fundCode = this.activity.responseData.getString("fund_code");
    String fundCompany = this.activity.responseData.getString("fund_company");
    TradeRequests.sendFundApply(fundCode, fundCompany, "1", this.activity.responseListener);
  }
}
