/*
 * Opens the detail page for a tapped home stock row after publishing a copy of MyStockComponent's
 * list to the application. Taps on other views or on unbound rows are ignored.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;

import java.util.ArrayList;

final class MyStockClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		if (!(view instanceof HomeMyStockView))
			return;
		StockPosition clicked = ((HomeMyStockView) view)
				.getStock();
		if (clicked == null)
			return;
		// Because a copy is published, later changes to myStocks do not alter the list already
		// handed over.
		ArrayList notices = new ArrayList(this.owner.myStocks);
		WinnerApplication.getInstance().setNotices(notices);
		ActivityNavigator.openStockDetail(this.owner.activity, clicked);

	}

	MyStockClickListener(MyStockComponent owner) {
		super();
		this.owner = owner;
	}

	final MyStockComponent owner;
}
