/*
 * Turns vertical drags on the tick view into paging. A drag of more than 50 pixels downward steps
 * back, and a drag of more than 50 pixels upward asks for more rows; both happen only while the
 * view's loading flag is set. The reference Y is reset on each press and after each step, so one
 * long drag can fire several steps.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ChengjiaomingxiGestureListener implements
		GestureDetector.OnGestureListener {

	private float lastY;
	final ChengjiaomingxiView view;

	ChengjiaomingxiGestureListener(ChengjiaomingxiView aview) {
		view = aview;
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		lastY = e.getY();
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public final void onLongPress(MotionEvent e) {
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		float currentY = e2.getY();

		if (currentY - lastY > 50) {
			lastY = currentY;
			// A scroll-step list of exactly one entry means there is nothing earlier to step back
			// to, so the drag is ignored.
			if (view.scrollSteps.size() != 1 && true == view.loading) {
				view.scrollBack();
				view.notifyScroll();
			}
		} else if (currentY - lastY < -50) {
			lastY = currentY;
			if (true == view.loading && true == view.hasMore) {
				view.notifyScroll();
				view.notifyScroll();
			}
		}

		return false;
	}

	@Override
	public final void onShowPress(MotionEvent e) {
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

}
