package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.Intent;
import android.view.View;

/**
 * The buy-one and sell-one rows and the four price buttons all open the ordinary entrust screen
 * for the contract this screen was opened with.
 */
final class QuickOrderClickListener implements View.OnClickListener {
	final FuturesKuaiSuWeiTuoActivity activity;

	QuickOrderClickListener(FuturesKuaiSuWeiTuoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.activity, FuturesPuTongWeiTuoActivity.class);
		if (this.activity.getIntent().getExtras() != null) {
			intent.putExtras(this.activity.getIntent().getExtras());
		}
		this.activity.startActivity(intent);
	}
}
