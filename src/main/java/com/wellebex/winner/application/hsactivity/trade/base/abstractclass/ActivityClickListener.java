/*
 * Opens page "1-21-10" from its TradeAbstractActivity whatever view was tapped.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;

import com.wellebex.winner.crash.ActivityNavigator;

final class ActivityClickListener implements View.OnClickListener {
	final TradeAbstractActivity activity;

	ActivityClickListener(TradeAbstractActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		ActivityNavigator.openPage(activity, "1-21-10");
	}
}
