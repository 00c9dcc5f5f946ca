/*
 * Cancels the cash product row currently selected in the activity's tradeData by sending a
 * FundCompanyRequest through the default business channel, with the reply going to the activity's
 * responseListener.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.k.trade.FundCompanyRequest;
import com.wellebex.winner.connection.TradeRequests;

final class CashCancelConfirmListener
  implements DialogInterface.OnClickListener
{
  final CashQueryActivity activity;
  
  CashCancelConfirmListener(CashQueryActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    // Every field is read from tradeData at its current position, which CashRowClickListener sets
    // when a row is tapped.
    FundCompanyRequest request = new FundCompanyRequest();
    request.setFundCompany(this.activity.tradeData.getString("fund_company"));
    request.setFundCode(this.activity.tradeData.getString("fund_code"));
    request.setStockAccount(this.activity.tradeData.getString("stock_account"));
    request.setTransAccount(this.activity.tradeData.getString("trans_account"));
    TradeRequests.sendBusinessDefaultD(request, this.activity.responseListener);
  }
}
