/*
 * Opens the view for one market entry, chosen by group index and child index within
 * QuoteMoreView's categories.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.menu.bar.ViewNavigator;

final class MarketItemClickListener implements android.view.View.OnClickListener {
	final QuoteMoreView view;
	int childIndex;
    int groupIndex;

	public MarketItemClickListener(QuoteMoreView view, int groupIndex, int childIndex)
    {
        this.view = view;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }

	@Override
	public final void onClick(View v) {
		// The item is looked up again on every click, so both indices must still be valid in
		// categories at that moment. The title comes from the item's name; the bundle carries the
		// code under market_name and the type under market_type.
		String title = ((MarketItem) ((QuoteGroup) view.categories.get(this.groupIndex)).getItems().get(childIndex)).getName();
		Bundle param = new Bundle();
		param.putString("market_name",
				((MarketItem) ((QuoteGroup) this.view.categories.get(this.groupIndex)).getItems().get(this.childIndex)).getCode());
		param.putInt("market_type",
				((MarketItem) ((QuoteGroup) this.view.categories.get(this.groupIndex)).getItems().get(this.childIndex)).getType());
		ViewNavigator.getInstance().showView(title, param);
	}
}
