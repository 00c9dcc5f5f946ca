package com.wellebex.winner.application.hsactivity.info.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A sideways fling turns the page: to the left the next page, to the right the previous one.
 */
final class InfoSerialsGestureListener extends GestureDetector.SimpleOnGestureListener {
	final InfoSerialsActivity activity;

	InfoSerialsGestureListener(InfoSerialsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (e1 == null || e2 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
			return false;
		}
		float dx = e2.getX() - e1.getX();
		if (dx < -100) {
			activity.onNextPage();
			return true;
		} else if (dx > 100) {
			activity.onPrevPage();
			return true;
		}
		return false;
	}
}
