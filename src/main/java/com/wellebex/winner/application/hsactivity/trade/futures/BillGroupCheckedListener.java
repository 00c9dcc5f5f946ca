package com.wellebex.winner.application.hsactivity.trade.futures;

import android.widget.RadioGroup;

/**
 * Switching between day and month bills empties the bill shown, which no longer matches the
 * query, and disables its confirm button until the next query.
 */
final class BillGroupCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final BillActivity activity;

	BillGroupCheckedListener(BillActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		this.activity.contentWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
		this.activity.confirmButton.setEnabled(false);
	}
}
