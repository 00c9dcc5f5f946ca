/*
 * Move-to-top handler for one row. It moves the stock to the front in the manager, in the
 * activity's stock list and in its code list, then redraws the list and saves it.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.client.StockPosition;

final class TopStockClickListener
  implements View.OnClickListener
{
  final MyStockAdapter adapter;
  final int position;

  TopStockClickListener(MyStockAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    this.adapter.activity.getWinnerApplication().getMyStockManager().getStockCodes();
    // The stock is fetched before the manager call, so the same object can be removed and
    // reinserted at index 0.
    StockPosition stock = this.adapter.activity.stocks.get(this.position);
    this.adapter.activity.getWinnerApplication().getMyStockManager().moveStockToTop(this.position);
    this.adapter.activity.stocks.remove(stock);
    // For example, position 2 in [A, B, C] gives [C, A, B].
    this.adapter.activity.stocks.add(0, stock);
    // The code moves only when the code list reaches this position.
    if (this.adapter.activity.stockCodes.size() > this.position)
    {
      String code = this.adapter.activity.stockCodes.get(this.position);
      this.adapter.activity.stockCodes.remove(code);
      this.adapter.activity.stockCodes.add(0, code);
    }
    this.adapter.notifyDataSetChanged();
    WinnerApplication.getInstance().getMyStockManager().saveMyStocks(this.adapter.activity.stocks);
  }
}
