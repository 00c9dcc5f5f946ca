/*
 * Click listener that ignores which view was clicked and calls handleRightHomeButton on the Fzzq
 * login activity.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

final class FzzqLoginHomeClickListener implements View.OnClickListener {
	final FzzqLoginActivity activity;

	FzzqLoginHomeClickListener(FzzqLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		activity.handleRightHomeButton();
	}
}
