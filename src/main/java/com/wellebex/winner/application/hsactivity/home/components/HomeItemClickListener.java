/*
 * Handles taps on the index home lists: a stock row opens that stock's detail page and an info
 * title row opens page "1-18-2" with the row's texts as extras. Any other view is ignored.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.info.item.InfoTitleView;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;

final class HomeItemClickListener implements AdapterView.OnItemClickListener {

	@Override
	public final void onItemClick(AdapterView<?> parent, View targetView,
			int index, long id) {
		if (targetView instanceof HomeMyStockView) {
			StockPosition selectedStock = ((HomeMyStockView) targetView)
					.getStock();
			// Rows not yet bound to a stock yield null, and the tap does nothing. Before
			// navigating, the owner's whole current list is published to the application.
			if (selectedStock != null) {
				WinnerApplication.getInstance().setNotices(this.owner.myStocks);
				ActivityNavigator.openStockDetail(this.owner.activity,
						selectedStock);
			}
		} else if (targetView instanceof InfoTitleView) {
			Intent intent = new Intent();
			InfoTitleView titleView = (InfoTitleView) targetView;
			intent.putExtra("content_title_key", titleView.getContent());
			intent.putExtra("info_date", titleView.getFooter());
			intent.putExtra("info_serial", titleView.getTitle());
			ActivityNavigator.openPageWithIntent(this.owner.activity, "1-18-2",
					intent);
		}
	}

	HomeItemClickListener(IndexHomeComponent owner) {
		super();
		this.owner = owner;
	}

	final IndexHomeComponent owner;
}
