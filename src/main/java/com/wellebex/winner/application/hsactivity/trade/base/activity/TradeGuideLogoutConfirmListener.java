/*
 * Handles the OK click on the logout prompt: it shows a toast saying logout succeeded, then
 * reloads the guide items.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

import com.wellebex.winner.crash.StringUtils;

final class TradeGuideLogoutConfirmListener implements DialogInterface.OnClickListener {
	
	final TradeGuideLogoutClickListener parent;
	
	
	
	TradeGuideLogoutConfirmListener(TradeGuideLogoutClickListener parent) {
		this.parent = parent;
	}



	@Override
	public final void onClick(DialogInterface dialog, int which) {
		StringUtils.showToast("注销成功");
		// The activity is reached through the parent click listener's field.
		this.parent.activity.loadGuideItems();
	}
}
