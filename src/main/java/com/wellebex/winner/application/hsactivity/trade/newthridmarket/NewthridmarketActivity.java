/*
 * Opens trade pages by activity id, always passing the title, plus a trade type of IB for 1-21-8-5
 * or IS for 1-21-8-6.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.crash.ActivityNavigator;

public class NewthridmarketActivity extends TradeMainActivity {

	@Override
	protected final void openActivityWithTitle(String activityId, String title) {
		Intent intent = new Intent();
		intent.putExtra("title", title);
		// Any other id gets only the title extra.
		if (activityId.equals("1-21-8-5")) {
			intent.putExtra("tradeType", TradeType.IB);
		} else if (activityId.equals("1-21-8-6")) {
			intent.putExtra("tradeType", TradeType.IS);
		}
		ActivityNavigator.openPageWithIntent(this, activityId, intent);
	}

}
