/*
 * Removal callback for the IndexWidgetSetting list. It takes the adapter item at the to position,
 * removes it, inserts it again at that same position and clears the selection with -1. The from
 * argument is not read, and nothing happens while the adapter is null.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import com.wellebex.winner.application.widget.ItemRemoveListener;
import com.wellebex.winner.client.StockPosition;

final class RemoveItemListener implements ItemRemoveListener {
	final IndexWidgetSetting setting;

	RemoveItemListener(IndexWidgetSetting indexWidgetSetting) {
		this.setting = indexWidgetSetting;
	}

	@Override
	public final void onItemRemoved(int from, int to) {
		if (setting.adapter != null) {
			StockPosition stock = (StockPosition) setting.adapter.getItem(to);
			this.setting.adapter.removeItem(stock);
			this.setting.adapter.insertItem(stock, to);
			this.setting.adapter.setSelectedPosition(-1);
		}
	}
}
