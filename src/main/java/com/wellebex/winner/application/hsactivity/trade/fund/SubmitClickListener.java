package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

/**
 * Submit button of the conversion page.
 */
final class SubmitClickListener
  implements View.OnClickListener
{
  final FundPanHouZhuanHuanActivity activity;

  SubmitClickListener(FundPanHouZhuanHuanActivity paramFundPanHouZhuanHuanActivity)
  {
    this.activity = paramFundPanHouZhuanHuanActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    FundPanHouZhuanHuanActivity.submitTransfer(this.activity);
  }
}
