/*
 * Click listener that calls invalidate on the login activity's captcha view so the view is redrawn
 * on the next frame.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

final class FzzqLoginRefreshClickListener implements View.OnClickListener {

	final FzzqLoginActivity activity;

	FzzqLoginRefreshClickListener(FzzqLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		activity.captchaView.invalidate();
	}
}
