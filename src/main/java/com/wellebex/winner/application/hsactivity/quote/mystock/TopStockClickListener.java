package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.client.StockPosition;

/**
 * Moves a row to the top in the manager, the stock list and the code list, then saves.
 */
final class TopStockClickListener
  implements View.OnClickListener
{
  final MyStockAdapter adapter;
  final int position;

  TopStockClickListener(MyStockAdapter paramMyStockAdapter, int paramInt)
  {
    this.adapter = paramMyStockAdapter;
    this.position = paramInt;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.adapter.activity.getWinnerApplication().getMyStockManager().getStockCodes();
    StockPosition localStockPosition = (StockPosition)this.adapter.activity.stocks.get(this.position);
    this.adapter.activity.getWinnerApplication().getMyStockManager().moveStockToTop(this.position);
    // Removes by object, so only the first equal entry moves.
    this.adapter.activity.stocks.remove(localStockPosition);
    this.adapter.activity.stocks.add(0, localStockPosition);
    // The code moves only if one exists at that index, and it is removed by value.
    if (this.adapter.activity.stockCodes.size() > this.position)
    {
      String str = (String)this.adapter.activity.stockCodes.get(this.position);
      this.adapter.activity.stockCodes.remove(str);
      this.adapter.activity.stockCodes.add(0, str);
    }
    this.adapter.notifyDataSetChanged();
    WinnerApplication.getInstance().getMyStockManager().saveMyStocks(this.adapter.activity.stocks);
  }
}
