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

  FundCodeWatcherCallback(AbstractFundActivity paramAbstractFundActivity)
  {
    this.activity = paramAbstractFundActivity;
  }

  @Override
  public final void onInputChanged(CharSequence paramCharSequence)
  {
    String str = paramCharSequence.toString();
    if (str.length() == 6)
    {
      this.activity.showProgressDialog();
      TradeRequests.sendFundCodeQuery(str, this.activity.infoHandler);
      this.activity.onFundCodeChanged(str);
      return;
    }
    this.activity.clearFundInfo();
  }
}
