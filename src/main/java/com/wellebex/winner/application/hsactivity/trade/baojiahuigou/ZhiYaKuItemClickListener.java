package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

/**
 * Records which pledge row was tapped, using the Integer tag on the row view.
 */
final class ZhiYaKuItemClickListener
  implements View.OnClickListener
{
  final ZhiYaKuDengJiMingXiChaXunActivity activity;

  ZhiYaKuItemClickListener(ZhiYaKuDengJiMingXiChaXunActivity paramZhiYaKuDengJiMingXiChaXunActivity)
  {
    this.activity = paramZhiYaKuDengJiMingXiChaXunActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.selectedPosition = ((Integer)paramView.getTag()).intValue();
    this.activity.adapter.setSelectedIndex(this.activity.selectedPosition);
  }
}
