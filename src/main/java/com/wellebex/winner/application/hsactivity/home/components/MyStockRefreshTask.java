/*
 * Runs on the UI thread to redraw MyStockComponent's container from a snapshot of the list. It
 * clears the old rows, then adds a clickable HomeMyStockView and a one-pixel divider line for each
 * of up to the first three stocks.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.client.StockPosition;

import java.util.List;

final class MyStockRefreshTask implements java.lang.Runnable {
	@Override
	public final void run() {
		this.owner.container.removeAllViews();
		this.owner.container.setFocusable(true);
		int count = this.stocks.size();
		if (this.stocks != null && count > 0) {
			// The three-row cap matches reloadMyStocks, which keeps at most three stocks.
			for (int i = 0; i < count && i < 3; i++) {
				HomeMyStockView stockView = new HomeMyStockView(
						this.owner.activity);
				// All rows share the owner's click listener, which opens the tapped stock's detail
				// page.
				stockView.setOnClickListener(this.owner.itemClickListener);
				stockView.setFocusable(true);
				stockView.bindStock((StockPosition) this.stocks.get(i));
				this.owner.container.addView(stockView);
				TextView line = new TextView(this.owner.activity);
				line.setWidth(-1);
				line.setHeight(1);
				line.setBackgroundResource(R.color._cbcbcb);
				this.owner.container.addView(line);
			}
		}
	}

	MyStockRefreshTask(MyStockComponent owner, List stocks) {
		super();
		this.owner = owner;
		this.stocks = stocks;
	}

	final MyStockComponent owner;
	final List stocks;
}
