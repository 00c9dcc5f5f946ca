/*
 * Menu screen that opens the chosen multi-bank page through ActivityNavigator. It passes the
 * title, the page id as both fromActivity and next_activity_id, and a key_bank flag for pages
 * 1-21-7-2 (true) and 1-21-7-3 (false).
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.crash.ActivityNavigator;

/**
 * 多银行业务菜单，按功能编号跳转到对应页面
*/
public class MultiBankActivity extends TradeMainActivity {

	@Override
	protected final void openActivityWithTitle(String activityName, String title) {
		Intent intent = new Intent();
		intent.putExtra("title", title);
		if (activityName.equals("1-21-7-2")) {
			intent.putExtra("key_bank", true);
		} else if (activityName.equals("1-21-7-3")) {
			intent.putExtra("key_bank", false);
		} else if(activityName.equals("1-21-7-8")) {
			intent.putExtra("fromActivity", "1-21-7-8");
		}
		// This runs for every page after the branches, so fromActivity always ends up equal to
		// activityName.
		intent.putExtra("fromActivity", activityName);
		intent.putExtra("next_activity_id", activityName);
		ActivityNavigator.openPageWithIntent(this, activityName, intent);
	}
}
