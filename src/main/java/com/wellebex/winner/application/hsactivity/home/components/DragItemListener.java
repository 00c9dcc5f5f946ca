/*
 * Drag-to-reorder handler for the IndexWidgetSetting list. When an item is dropped, it moves the
 * adapter entry from the source position to the target position and selects it there. It does
 * nothing while the adapter is null.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import com.wellebex.winner.application.widget.ItemDragListener;
import com.wellebex.winner.client.StockPosition;

final class DragItemListener implements ItemDragListener {
	final IndexWidgetSetting setting;

	DragItemListener(IndexWidgetSetting indexWidgetSetting) {
		this.setting = indexWidgetSetting;
	}

	@Override
	public final void onItemDropped(int from, int to) {
		if (setting.adapter != null) {
			StockPosition stock = (StockPosition) setting.adapter.getItem(from);
			this.setting.adapter.removeItem(stock);
			this.setting.adapter.insertItem(stock, to);
			this.setting.adapter.setSelectedPosition(to);
		}
	}
}
