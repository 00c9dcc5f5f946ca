/*
 * Drag-reorder callback. It moves the item in the adapter, marks the target row as the hidden drag
 * row, redraws the list and then saves the activity's stock list.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.widget.ItemDragListener;

final class StockOrderListener
  implements ItemDragListener
{
  final EditMyStockActivity activity;

  StockOrderListener(EditMyStockActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onStockReordered(int from, int to)
  {
    // Before the adapter exists there is nothing to reorder, so the drop is ignored.
    if (this.activity.stockAdapter == null)
      return;
    this.activity.stockAdapter.getItem(from);
    this.activity.stockAdapter.moveItem(from, to);
    this.activity.stockAdapter.setSelectedPosition(to);
    this.activity.stockAdapter.notifyDataSetChanged();
    WinnerApplication.getInstance().getMyStockManager().saveMyStocks(this.activity.stocks);
  }
}
