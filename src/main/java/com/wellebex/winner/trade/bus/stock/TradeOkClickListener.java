/*
 * Click listener that refreshes the page's views when the clicked view is the trade OK button and
 * ignores clicks from every other view.
 */
package com.wellebex.winner.trade.bus.stock;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class TradeOkClickListener implements View.OnClickListener {
	TradeOkClickListener(AbstractTradeStockEntrustPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.trade_ok_btn:
			page.refreshViews();
			break;
		}
	}
	final AbstractTradeStockEntrustPage page;
}
