/*
 * Click listener that calls the Fzzq login activity's handleRightHomeButton on any click, whatever
 * the source view.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

final class FzzqLoginRightHomeClickListener implements View.OnClickListener {

	final FzzqLoginActivity activity;

	FzzqLoginRightHomeClickListener(FzzqLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		activity.handleRightHomeButton();
	}
}
