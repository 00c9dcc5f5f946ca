/*
 * Forwards each touch on the view to the activity's gesture detector and returns its result, so
 * the detector decides whether the touch is consumed.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.view.MotionEvent;
import android.view.View;

final class ChengjiaomingxiTouchListener implements View.OnTouchListener {

	final ChengjiaomingxiActivity activity;

	ChengjiaomingxiTouchListener(ChengjiaomingxiActivity owner) {
		activity = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return activity.gestureDetector.onTouchEvent(event);
	}

}
