/*
 * Turns horizontal scrolls on a stock screen into a switch to the neighbouring sibling screen. It
 * uses the activity's id ring and the shared lastSwitchTime to allow at most one switch per 500
 * ms. In onScroll, distanceX is the previous x minus the current x, so a finger moving left gives
 * a positive value and opens the right screen.
 */
package com.wellebex.winner.application.hsactivity.quote.base.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SwipeListener extends GestureDetector.SimpleOnGestureListener {
	final AbstractStockActivity activity;
	private float minDistance;
	private float maxVertical;
	private float diagonalLimit;
	
	SwipeListener(AbstractStockActivity activity) {
		this.activity = activity;
		this.minDistance = 30.0f;
		this.maxVertical = 10.0f;
		this.diagonalLimit = 120.0f;
	}
	
	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return super.onFling(e1, e1, velocityX, velocityX);
	}
	
	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
	    boolean canScroll = false;
	    if (activity.canSwitchStock() && System.currentTimeMillis() - AbstractStockActivity.lastSwitchTime >= 500L && Math.abs(distanceX) >= Math.abs(distanceY)) {
	        // Rejects diagonal moves. With dx 40 and dy 20, dy exceeds 10 and the 20-pixel gap is
	        // under 120, so nothing switches.
	        if (Math.abs(distanceY) > this.maxVertical && Math.abs(Math.abs(distanceX) - Math.abs(distanceY)) < this.diagonalLimit) {
	            return false;
	        }

	        if (distanceX > this.minDistance) {
	            // Orientation 2 is landscape, where switching onto 1-6-1 is blocked.
	            if (activity.getRightActivityId() != null && (activity.getRightActivityId() == null || activity.getResources().getConfiguration().orientation != 2 || !activity.getRightActivityId().equals("1-6-1"))) {
	                System.err.println("right " + distanceX + " y: " + distanceY);
	            	activity.openRightActivity();
	                AbstractStockActivity.lastSwitchTime = System.currentTimeMillis();
	                canScroll = true;
	            }
	        } else if (distanceX < (-this.minDistance) && activity.getLeftActivityId() != null && (activity.getLeftActivityId() == null || activity.getResources().getConfiguration().orientation != 2 || !activity.getLeftActivityId().equals("1-6-1"))) {
                System.err.println("left " + distanceX + " y: " + distanceY);
            	activity.openLeftActivity();
                AbstractStockActivity.lastSwitchTime = System.currentTimeMillis();
                canScroll = true;
	        }
	    }
	
	    return canScroll;
	}
}
