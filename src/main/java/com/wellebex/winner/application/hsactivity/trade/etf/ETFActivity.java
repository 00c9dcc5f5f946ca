/*
 * Trade menu screen for ETF pages; it opens a page by activity id and passes the title along as an
 * intent extra.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.interfaces.TradeDialogProvider;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.crash.ActivityNavigator;

public class ETFActivity extends TradeMainActivity implements TradeDialogProvider {

	@Override
	protected final void openActivityWithTitle(String activityId, String title) {
		Intent data = new Intent();
		data.putExtra("title", title);
		// A null id opens nothing and gives no feedback.
		if (activityId != null) {
			ActivityNavigator.openPageWithIntent(this, activityId, data);
		}
	}

}
