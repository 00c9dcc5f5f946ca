/*
 * On a tap in a RepurchaseProductView's list, starts RepurchasePersonEntrustPage through
 * ActivityNavigator, passing the tapped list position as the "index" extra.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.RepurchasePersonEntrustPage;
import com.wellebex.winner.crash.ActivityNavigator;

final class ProductPersonClickListener implements AdapterView.OnItemClickListener{

	private final RepurchaseProductView view;

	ProductPersonClickListener(RepurchaseProductView view) {
		this.view = view;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.putExtra("index", position);
		// this.view is the RepurchaseProductView whose context starts the page; the parameter
		// named view is the tapped row.
		intent.setClass(this.view.context, RepurchasePersonEntrustPage.class);
		ActivityNavigator.launchIntent(this.view.context, intent);
	}
}
