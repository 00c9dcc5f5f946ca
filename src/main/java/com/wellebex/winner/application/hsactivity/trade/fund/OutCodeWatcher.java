package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.winner.application.hsactivity.base.interfaces.InputCallback;
import com.wellebex.winner.connection.TradeRequests;

/**
 * A full six-digit code to convert out of is looked up; its reply is read by QueryListener.
 */
final class OutCodeWatcher
  implements InputCallback
{
  final FundPanHouZhuanHuanActivity activity;

  OutCodeWatcher(FundPanHouZhuanHuanActivity activity)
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
    this.activity.outCompanyNo = null;
    this.activity.availableAmountTv.setText("--");
  }
}
