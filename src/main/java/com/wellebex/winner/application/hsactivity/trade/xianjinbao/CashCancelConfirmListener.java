package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.k.trade.FundCompanyRequest;
import com.wellebex.winner.connection.TradeRequests;

/**
 * Cancels using the selected row's fund and account fields.
 */
final class CashCancelConfirmListener
  implements DialogInterface.OnClickListener
{
  final CashQueryActivity activity;
  
  CashCancelConfirmListener(CashQueryActivity paramCashQueryActivity)
  {
    this.activity = paramCashQueryActivity;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    FundCompanyRequest localFundCompanyRequest = new FundCompanyRequest();
    localFundCompanyRequest.setFundCompany(this.activity.tradeData.getString("fund_company"));
    localFundCompanyRequest.setFundCode(this.activity.tradeData.getString("fund_code"));
    localFundCompanyRequest.setStockAccount(this.activity.tradeData.getString("stock_account"));
    localFundCompanyRequest.setTransAccount(this.activity.tradeData.getString("trans_account"));
    TradeRequests.sendBusinessDefaultD(localFundCompanyRequest, this.activity.responseListener);
  }
}
