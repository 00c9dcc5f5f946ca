/*
 * Maps the chart's show/hide callback onto the activity's head view: display mode 2 when detail is
 * shown and mode 1 when it is hidden.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

final class KlineActivityToggleListener implements KlineToggleCallback {
	final KlineActivity activity;

	KlineActivityToggleListener(KlineActivity cKLineActivity) {
		this.activity = cKLineActivity;
	}

	@Override
	public final void onToggle(boolean showDetail) {
		 if(showDetail){
			 activity.headView.setDisplayMode(2);
		 }
		 else {
			 activity.headView.setDisplayMode(1);
		 }
	}
}
