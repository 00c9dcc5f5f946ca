/*
 * Confirms cancelling a fund order from the item screen: on the positive button it reads the order
 * fields from the item packet, checks that the entrust number and fund code are present, then
 * shows progress and sends the request to the activity's message handler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.connection.TradeRequests;

final class FundCancelDialogListener
  implements DialogInterface.OnClickListener
{
  final FundItemActivity activity;

  FundCancelDialogListener(FundItemActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Only BUTTON_POSITIVE falls out of the switch; every other button returns with no request
    // sent.
    switch (which)
    {
    default:
      return;
    case DialogInterface.BUTTON_POSITIVE:
    }
    String fundCode = this.activity.itemPacket.getString("fund_code");
    String entrustNo = this.activity.itemPacket.getString("entrust_no");
    String amount = this.activity.itemPacket.getString("amount");
    String fundCompany = this.activity.itemPacket.getString("fund_company");
    if ((entrustNo == null) || (entrustNo.trim().equals("")))
    {
      this.activity.showToast("委托编号为空！");
      return;
    }
    if ((fundCode == null) || (fundCode.trim().equals("")))
    {
      this.activity.showToast("基金代码为空！");
      return;
    }
    this.activity.showProgressDialog();
    TradeRequests.sendFundEntrust(fundCompany, entrustNo, fundCode, amount, this.activity.messageHandler);
  }
}
