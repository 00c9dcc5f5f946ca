package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

/**
 * OK button of the fund order pages; each page handles the click in handleClick.
 */
final class FundOkClickListener
  implements View.OnClickListener
{
  final AbstractFundActivity activity;

  FundOkClickListener(AbstractFundActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.handleClick(view);
  }
}
