/*
 * Opens pages for the cash product from the trade main menu, passing the page title as the "title"
 * extra; a null class name opens nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.crash.ActivityNavigator;

public class CashProtectActivity extends TradeMainActivity {

	@Override
	protected final void openActivityWithTitle(String className, String title){
		Intent intent = new Intent();
		intent.putExtra("title", title);
		if (className != null){
			ActivityNavigator.openPageWithIntent(CashProtectActivity.this,className, intent);
		}
	}

}
