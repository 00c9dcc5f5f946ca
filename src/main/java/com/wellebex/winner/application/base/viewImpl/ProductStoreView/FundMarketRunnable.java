/*
 * Replaces what a QuanYouHuiView's title container shows with an embedded fund market activity
 * page, reading and writing that view's package-visible fields; QuanYouHuiView.onTabSelected posts
 * it to the UI thread.
 */
package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.content.Intent;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.quote.fund.FundMarketActivity;

final class FundMarketRunnable implements Runnable {
	final QuanYouHuiView view;

	FundMarketRunnable(QuanYouHuiView browser) {
		view = browser;
	}
	@Override
	public final void run() {
		view.titleContainer.removeAllViews();
		Intent intent = new Intent(view.context, FundMarketActivity.class);
		intent.putExtra("isview", "true");
		intent.putExtra("bank", "0");
		intent.putExtra("activity_id", "1-17");
		// The returned view is also kept in the shared browserView field, where onTabRefresh later
		// overwrites it.
		view.browserView = view.getTabView("A", intent);
		view.browserView.setBackgroundResource(R.drawable.bgd);
		view.titleContainer.addView(view.browserView,view.layoutParams);	
	}
}
