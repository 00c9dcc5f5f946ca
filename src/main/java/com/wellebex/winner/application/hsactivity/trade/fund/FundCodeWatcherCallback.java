package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.winner.application.hsactivity.base.interfaces.InputCallback;
import com.wellebex.winner.connection.TradeRequests;

/**
 * Fund code input: a full six-digit code queries the fund, any other length clears the fund
 * details shown for the previous code.
 */
final class FundCodeWatcherCallback
  implements InputCallback
{
  final AbstractFundActivity activity;

  FundCodeWatcherCallback(AbstractFundActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onInputChanged(CharSequence s)
  {
    String code = s.toString();
    if (code.length() == 6)
    {
      this.activity.showProgressDialog();
      TradeRequests.sendFundCodeQuery(code, this.activity.infoHandler);
      this.activity.onFundCodeChanged(code);
      return;
    }
    this.activity.clearFundInfo();
  }
}
