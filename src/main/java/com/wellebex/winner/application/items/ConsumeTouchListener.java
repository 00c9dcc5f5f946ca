package com.wellebex.winner.application.items;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows every touch on the view it is attached to, because returning true marks each event as
 * handled and none reaches the views underneath.
 */
final class ConsumeTouchListener implements View.OnTouchListener {
	final MySoftKeyBoard keyboard;

	ConsumeTouchListener(MySoftKeyBoard softKeyBoard) {
		keyboard = softKeyBoard;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
