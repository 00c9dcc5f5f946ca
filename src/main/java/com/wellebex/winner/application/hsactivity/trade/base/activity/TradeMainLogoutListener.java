package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

import com.wellebex.winner.crash.StringUtils;

/**
 * Confirms a logout from the trade main screen: it shows a toast saying logout succeeded, then
 * opens the trade home page.
 */
final class TradeMainLogoutListener implements DialogInterface.OnClickListener {
	
	final TradeMainActivity	activity;
	
	
	
	TradeMainLogoutListener(TradeMainActivity activity) {
		this.activity = activity;
	}



	@Override
	public final void onClick(DialogInterface dialog, int which) {
		StringUtils.showToast("注销成功");
		// The static helper takes the activity as an argument, so the page opens from this
		// activity's context.
		TradeMainActivity.openTradeHomePage(activity);
	}
}
