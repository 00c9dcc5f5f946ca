/*
 * When a product is picked in a RepurchaseNormalView's selector, shows it through the view's
 * static showProduct and switches the panel to the ITEM_SELECTED mode. Clearing the selection does
 * nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;

final class NormalItemSelectListener implements AdapterView.OnItemSelectedListener{

	private final RepurchaseNormalView view;

	NormalItemSelectListener(RepurchaseNormalView view) {
		this.view = view;
	}
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		// The product is shown before the mode change so the new mode sees it.
		RepurchaseNormalView.showProduct(this.view, position);
		this.view.setPanelMode(EntrustAction.ITEM_SELECTED);
	}
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {}

}
