/*
 * Turns the chart's load-more callback into a sendKlineRequest for the given position, only while
 * loadEnabled is set. It uses the same 240 or 90 count that KlineViewMain picks in setPeriod.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import com.wellebex.winner.application.hsactivity.base.callback.OnLoadListener;

final class KlineViewMainPeriodListener implements OnLoadListener {
	final KlineViewMain main;

	KlineViewMainPeriodListener(KlineViewMain klineViewMain) {
		this.main = klineViewMain;
	}

	@Override
	public final void onLoad(int positon) {
		if (this.main.loadEnabled) {
			if(this.main.fullScreen ){
				this.main.sendKlineRequest(positon, (short) 240);
			}else{
				this.main.sendKlineRequest(positon, (short) 90);
			}
		}
	}
}
