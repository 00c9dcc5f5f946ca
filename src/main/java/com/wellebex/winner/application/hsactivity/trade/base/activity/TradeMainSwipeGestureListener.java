package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Switches trade main pages on mostly horizontal scrolls, at most once every 500 ms. The time of
 * the last switch is a static field on TradeMainActivity, so the limit is shared by every
 * instance. A switch also sets gestureConsumed, which makes TradeMainItemClickListener ignore the
 * tap.
 */
final class TradeMainSwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
	
	/**
	 * Thresholds in pixels per onScroll call. distanceX must exceed 30 in either direction, and
	 * any vertical movement above 10 is rejected unless the two axes differ by at least 120.
	 */
	private float			minHorizontalDistance	= 30.0f;
	private float			maxVerticalDistance		= 10;
	private float			maxSkew					= 120;
	
	final TradeMainActivity	activity;

	
	
	TradeMainSwipeGestureListener(TradeMainActivity activity) {
		this.activity = activity;
	}
	
	

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		boolean flag = false;
		// at most one tab switch every 500 ms, and only for mostly horizontal scrolls
		if (System.currentTimeMillis() - TradeMainActivity.lastUpdateTime >= 500) {
			// Rejects scrolls that are more vertical than horizontal, or that move more than 10
			// vertically without being strongly horizontal. distanceX -35 with distanceY 15 is
			// rejected, since 15 > 10 and |35 - 15| = 20 < 120. distanceX 40 with distanceY 5
			// passes.
			if ((Math.abs(distanceX) < Math.abs(distanceY)) || ((Math.abs(distanceY) > maxVerticalDistance) && (Math.abs(Math.abs(distanceX) - Math.abs(distanceY)) < maxSkew))) {
				flag = false;
			} else if (distanceX > minHorizontalDistance) {
				// The time is stamped before the page call, so the 500 ms window starts even when
				// the call returns false.
				activity.gestureConsumed = true;
				TradeMainActivity.lastUpdateTime = System.currentTimeMillis();
				// A positive distanceX, which Android reports as content scrolled toward the
				// right, opens the previous page. The return value of the page call decides
				// whether the event counts as handled.
				flag = TradeMainActivity.openPreviousPage(activity);
			} else if (distanceX < -minHorizontalDistance) {
				activity.gestureConsumed = true;
				TradeMainActivity.lastUpdateTime = System.currentTimeMillis();
				flag = TradeMainActivity.openNextPage(activity);
			}
		}
		return flag;
	}
}
