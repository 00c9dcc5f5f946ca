/*
 * Trade main screen for the new-share business that opens a page by message number and passes the
 * given title as the "title" extra.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.crash.ActivityNavigator;

/**
 * 新股申购业务界面
 */
public class IPOMainActivity extends TradeMainActivity {

	@Override
	protected final void openActivityWithTitle(String msgno, String title) {
		Intent intent = new Intent();
		intent.putExtra("title", title);
		// A null msgno opens nothing, and the prepared intent is simply dropped.
		if (msgno != null) {
			ActivityNavigator.openPageWithIntent(this, msgno, intent);
		}
	}

	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
	}
}
