/*
 * On the positive button, reads the order fields from the trade data's current row. When the
 * entrust number is present, it shows progress and sends the allotment request to the activity's
 * response listener; otherwise it shows a toast.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.connection.TradeRequests;

final class WithdrawSubmitListener
  implements DialogInterface.OnClickListener
{
  final FundWithdrawActivity activity;

  WithdrawSubmitListener(FundWithdrawActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    if (which == DialogInterface.BUTTON_POSITIVE)
    {
      // All six fields come from the row the tradeData cursor currently points at, so the cursor
      // must be positioned first.
      String fundCode = this.activity.tradeData.getString("fund_code");
      String entrustNo = this.activity.tradeData.getString("entrust_no");
      String amount = this.activity.tradeData.getString("amount");
      String fundCompany = this.activity.tradeData.getString("fund_company");
      String allotDate = this.activity.tradeData.getString("allotdate");
      String allotNo = this.activity.tradeData.getString("allotno");
      // Only the entrust number is checked; the other fields are sent even if null or empty.
      if ((entrustNo != null) && (!entrustNo.trim().equals("")))
      {
        this.activity.showProgressDialog();
        TradeRequests.sendAllotRequest(fundCompany, entrustNo, allotNo, allotDate, fundCode, amount, this.activity.responseListener);
      }
      else
      {
        this.activity.showToast("委托编号为空！");
      }
    }
  }
}
