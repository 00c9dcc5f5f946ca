/*
 * Forwards each tap of the submit button to the activity's static submitTransfer, passing the
 * activity the listener was built with.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

/**
 * Submit button of the conversion page.
 */
final class SubmitClickListener
  implements View.OnClickListener
{
  final FundPanHouZhuanHuanActivity activity;

  SubmitClickListener(FundPanHouZhuanHuanActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    FundPanHouZhuanHuanActivity.submitTransfer(this.activity);
  }
}
