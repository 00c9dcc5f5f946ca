/*
 * Handles a message whose obj names an indicator. KlineView.indicatorIndex turns the name into an
 * index, which is stored as a string under key_kline_type in the app cache and then selected on
 * the chart.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.os.Handler;
import android.os.Message;

import com.wellebex.winner.application.base.WinnerApplication;

final class KlineViewTypeHandler extends Handler {
	final KlineView klineView;

	KlineViewTypeHandler(KlineView klineView) {
		this.klineView = klineView;
	}

	public final void handleMessage(Message msg) {
		// msg.obj must be non-null, or toString throws before anything is stored.
		final int type = KlineView.indicatorIndex(msg.obj.toString());
		WinnerApplication.getInstance().getCacheStore().putCache("key_kline_type", String.valueOf(type));
		this.klineView.selectIndicator(type);
		super.handleMessage(msg);
	}
}
