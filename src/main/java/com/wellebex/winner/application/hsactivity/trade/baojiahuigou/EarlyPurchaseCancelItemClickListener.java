/*
 * Row click on the reservation cancel list. The row index is read from the view tag, which must
 * hold an Integer. It is stored as the activity's selection and passed to the adapter so the row
 * is marked, and then the cancel dialog is shown.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

import com.wellebex.winner.application.hsactivity.base.adapter.ItemViewAdapter;

final class EarlyPurchaseCancelItemClickListener
  implements View.OnClickListener
{
  final TiQianGouHuiYuYueCheXiaoChaXunActivity activity;

  EarlyPurchaseCancelItemClickListener(TiQianGouHuiYuYueCheXiaoChaXunActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.selectedIndex = ((Integer)view.getTag()).intValue();
    ((ItemViewAdapter) this.activity.getListView().getAdapter()).setSelectedIndex(this.activity.selectedIndex);
    TiQianGouHuiYuYueCheXiaoChaXunActivity.showCancelReserveDialog(this.activity);
  }
}
