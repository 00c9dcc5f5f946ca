/*
 * Forwards the chart's load-more callback, with its period argument, to the activity's request
 * method. This happens only while the activity's ready flag is set; otherwise the request is
 * dropped.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import com.wellebex.winner.application.hsactivity.base.callback.OnLoadListener;

final class KlineActivityPeriodListener implements OnLoadListener {
	final KlineActivity activity;

	KlineActivityPeriodListener(KlineActivity cKLineActivity) {
		this.activity = cKLineActivity;
	}

	@Override
	public final void onLoad(int period) {
		 if (this.activity.ready) {
			 KlineActivity.requestMore(activity, period); 
		 }
	}
}
