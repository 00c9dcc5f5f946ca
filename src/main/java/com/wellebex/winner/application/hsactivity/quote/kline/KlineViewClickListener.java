package com.wellebex.winner.application.hsactivity.quote.kline;

import android.view.KeyEvent;
import android.view.View;

/**
 * Buttons with ids 0 and 1 move the chart as the down and up keys do; other ids are ignored.
 */
final class KlineViewClickListener implements View.OnClickListener {
	final KlineView view;

	KlineViewClickListener(KlineView view) {
		this.view = view;
	}

	public final void onClick(View view) {
		switch (view.getId()) {
		case 0:
			this.view.moveByKey(KeyEvent.KEYCODE_DPAD_DOWN);
			break;
		case 1:
			this.view.moveByKey(KeyEvent.KEYCODE_DPAD_UP);
			break;
		}
	}
}
