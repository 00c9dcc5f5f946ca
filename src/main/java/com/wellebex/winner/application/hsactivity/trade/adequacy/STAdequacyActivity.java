/*
 * Opens the page named pageName through ActivityNavigator, passing pageTag as the intent's title
 * extra; pageName itself is not placed in the intent.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.crash.ActivityNavigator;

public class STAdequacyActivity extends TradeMainActivity {

	@Override
	protected final void openActivityWithTitle(String pageName, String pageTag) {
		Intent intent = new Intent();
		intent.putExtra("title", pageTag);
		ActivityNavigator.openPageWithIntent(this, pageName, intent);
	}
}
