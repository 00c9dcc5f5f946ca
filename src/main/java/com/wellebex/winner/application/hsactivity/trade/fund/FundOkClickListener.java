package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

/**
 * OK button of the fund order pages; each page handles the click in handleClick.
 */
final class FundOkClickListener
  implements View.OnClickListener
{
  final AbstractFundActivity activity;

  FundOkClickListener(AbstractFundActivity paramAbstractFundActivity)
  {
    this.activity = paramAbstractFundActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.handleClick(paramView);
  }
}
