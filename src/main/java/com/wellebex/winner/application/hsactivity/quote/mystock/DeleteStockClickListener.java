/*
 * Delete-button handler for one row of the stock edit list. It removes the stock at the row's
 * position from the stock manager and from the activity's stock and code lists, then redraws the
 * list and saves it.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;

final class DeleteStockClickListener
  implements View.OnClickListener
{
  final MyStockAdapter adapter;
  final int position;

  DeleteStockClickListener(MyStockAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    try
    {
      String[] codes = this.adapter.activity.getWinnerApplication().getMyStockManager().getStockCodes();
      // The manager's code array is indexed by the same position as the list rows, so the two
      // orders must match.
      this.adapter.activity.getWinnerApplication().getMyStockManager().removeStockByCode(codes[this.position]);
      this.adapter.activity.stocks.remove(this.position);
      // The code list can be shorter than the stock list, so it is trimmed only when the position
      // exists in it.
      if (this.adapter.activity.stockCodes.size() > this.position)
        this.adapter.activity.stockCodes.remove(this.position);
      this.adapter.notifyDataSetChanged();
      // The save runs after the removal, so storage holds the list as it now appears on screen.
      WinnerApplication.getInstance().getMyStockManager().saveMyStocks(this.adapter.activity.stocks);
    }
    catch (IndexOutOfBoundsException e)
    {
      // position no longer valid; ignore the click
    }
  }
}
