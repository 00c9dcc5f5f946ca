package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.winner.application.hsactivity.base.interfaces.InputCallback;
import com.wellebex.winner.connection.TradeRequests;

/**
 * A full six-digit code to convert into is looked up; its reply is read by QueryListener.
 */
final class InCodeWatcher
  implements InputCallback
{
  final FundPanHouZhuanHuanActivity activity;

  InCodeWatcher(FundPanHouZhuanHuanActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onInputChanged(CharSequence s)
  {
    if (s.length() == 6)
    {
      TradeRequests.sendFundCodeQuery(s.toString(), this.activity.tradeHandler);
      return;
    }
    this.activity.inCompanyNo = null;
    this.activity.fundRiskLevel = null;
  }
}
