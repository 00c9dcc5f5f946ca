/*
 * Turns a menu bar selection into a pager page change. The pager's change listener then records
 * the index and refreshes that page.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import com.wellebex.winner.application.hsactivity.info.item.MenuSelectListener;

final class TabMenuSelectListener implements MenuSelectListener {
	final StockRepurchaseTabActivity activity;
	TabMenuSelectListener(final StockRepurchaseTabActivity tabActivity) {
		this.activity = tabActivity;
	}

	@Override
	public final void onItemSelected(int index) {
		activity.viewPager.setCurrentItem(index);
	}
}
