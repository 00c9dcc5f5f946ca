/*
 * Opens the function page for a tapped list row unless the owner's swipeLocked flag is set,
 * passing the row item's name and caption.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.trade.menu.TradeFunctionItem;

final class TradeItemClickListener implements AdapterView.OnItemClickListener {
	
	final TradeMainView owner;
	
	TradeItemClickListener(TradeMainView owner){
		this.owner = owner;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (!owner.swipeLocked) {
			// The list adapter's items must be TradeFunctionItem instances, otherwise this cast
			// throws.
			TradeFunctionItem item = (TradeFunctionItem) parent.getAdapter()
					.getItem(position);
			owner.openPage(item.getName(), item.getCaption());
		}
	}
}
