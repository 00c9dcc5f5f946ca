/*
 * Row click on the entrust list. The Integer tag of the clicked row becomes the activity's
 * selected index and is passed to the adapter so the row is marked; nothing is sent.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

import com.wellebex.winner.application.hsactivity.base.adapter.ItemViewAdapter;

final class TDEntrustItemClickListener
  implements View.OnClickListener
{
  final TDEntrustQueryActivity activity;

  TDEntrustItemClickListener(TDEntrustQueryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.selectedIndex = ((Integer)view.getTag()).intValue();
    ((ItemViewAdapter) this.activity.getListView().getAdapter()).setSelectedIndex(this.activity.selectedIndex);
  }
}
