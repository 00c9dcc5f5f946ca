/*
 * Row click handler: the Integer tag of the clicked row is stored as the activity's
 * selectedPosition and passed to the adapter so that row is marked; nothing else happens.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

import com.wellebex.winner.application.hsactivity.base.adapter.ItemViewAdapter;

final class ZhiYaKuItemClickListener
  implements View.OnClickListener
{
  final ZhiYaKuDengJiMingXiChaXunActivity activity;

  ZhiYaKuItemClickListener(ZhiYaKuDengJiMingXiChaXunActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.selectedPosition = ((Integer)view.getTag()).intValue();
    ((ItemViewAdapter) this.activity.getListView().getAdapter()).setSelectedIndex(this.activity.selectedPosition);
  }
}
