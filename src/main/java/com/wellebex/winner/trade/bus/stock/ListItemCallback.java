/*
 * List item listener that forwards a tapped row position to the page's hold-item selection; menu
 * clicks on a start-to-end range are ignored.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.trade.views.listview.ItemActionListener;

final class ListItemCallback implements ItemActionListener {
	ListItemCallback(AbstractTradeStockEntrustPage page) {
		this.page = page;
	}

	@Override
	public final void onMenuItemClick(int start, int end) {
	}

	@Override
	public final void onItemClick(int position) {
		page.onHoldItemSelected(position);
	}

	final AbstractTradeStockEntrustPage page;
}
