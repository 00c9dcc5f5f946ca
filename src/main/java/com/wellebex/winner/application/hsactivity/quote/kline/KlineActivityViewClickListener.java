/*
 * Click listener that holds the activity. onClick reads the clicked view's id and takes no further
 * action.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.view.View;

final class KlineActivityViewClickListener implements View.OnClickListener {
	final KlineActivity activity;

	KlineActivityViewClickListener(KlineActivity cKLineActivity) {
		this.activity = cKLineActivity;
	}
	public final void onClick(View view) {
		view.getId();
	}
}
