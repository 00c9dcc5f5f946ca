/*
 * Sends a click straight to the activity's submitResult. The listener keeps no state of its own.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.view.View;

final class NormalAddClickListener implements View.OnClickListener {
	final RepurchaseNormalAddActivity activity;
	NormalAddClickListener(final RepurchaseNormalAddActivity naAddActivity) {
		this.activity = naAddActivity;
	}

    @Override
	public final void onClick(View v) {
        activity.submitResult();
    }
}
