/*
 * Click listener that forwards every click, whatever the view, to the Fzzq login activity's
 * handleRightHomeButton.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

final class FzzqLoginButtonClickListener implements View.OnClickListener {

	final FzzqLoginActivity activity;

	FzzqLoginButtonClickListener(FzzqLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		activity.handleRightHomeButton();
	}
}
