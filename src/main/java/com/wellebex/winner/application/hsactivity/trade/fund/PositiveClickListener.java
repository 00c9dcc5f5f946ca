/*
 * Reads the fields of the row where tradeData's cursor stands, as ConfirmClickListener left it,
 * and asks the activity to send the withdrawal behind a progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Sends the withdrawal of the row chosen in the confirm dialog, with its allotment details.
 */
final class PositiveClickListener
  implements DialogInterface.OnClickListener
{
  final FundPanHouWithdrawActivity activity;

  PositiveClickListener(FundPanHouWithdrawActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    String fundCode = this.activity.tradeData.getString("fund_code");
    String entrustNo = this.activity.tradeData.getString("entrust_no");
    String amount = this.activity.tradeData.getString("amount");
    String fundCompany = this.activity.tradeData.getString("fund_company");
    String allotDate = this.activity.tradeData.getString("allotdate");
    String allotNo = this.activity.tradeData.getString("allotno");
    // A blank entrust number sends nothing.
    if ((entrustNo == null) || (entrustNo.trim().length() == 0))
    {
      this.activity.showToast("数据错误,缺少委托号!");
      return;
    }
    // The progress dialog is shown only once a request is actually going out.
    this.activity.showProgressDialog();
    // The argument order differs from the read order: company, entrust number, allotment number,
    // allotment date, code, amount.
    this.activity.sendWithdraw(fundCompany, entrustNo, allotNo, allotDate, fundCode, amount);
  }
}
