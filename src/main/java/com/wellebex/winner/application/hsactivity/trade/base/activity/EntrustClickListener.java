/*
 * Dispatches clicks from the entrust screen by view id, so one instance can be attached to several
 * views.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class EntrustClickListener implements View.OnClickListener {

	final EntrustActivity	activity;

	
	
	EntrustClickListener(EntrustActivity activity) {
		this.activity = activity;
	}



	@Override
	public final void onClick(View view) {
		switch (view.getId()) {

		// Only the OK button starts entrust preparation. Any other id falls through to the default
		// case and is ignored.
		case R.id.trade_ok_btn:
			this.activity.onEntrustPrepare();
			break;

		default:
			break;
		}
	}
}
