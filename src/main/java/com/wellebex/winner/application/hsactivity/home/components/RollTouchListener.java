/*
 * Pauses the banner's auto-play while a finger is down or moving, and restarts it on release or
 * cancel. A release within 500 ms, at the same x position as the press, is reported as a tap on
 * the current page through the pager's index listener. Every event is consumed.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.MotionEvent;
import android.view.View;

import com.wellebex.winner.crash.Logger2;

public final class RollTouchListener implements View.OnTouchListener
{
	final RollViewPager pager;

	public RollTouchListener(RollViewPager pager)
	{
		super();
		this.pager = pager;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		pager.movePoint.x = motionevent.getX();
		pager.movePoint.y = motionevent.getY();
		switch (motionevent.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			pager.downTime = System.currentTimeMillis();
			// Passing null removes all pending callbacks and messages, including the scheduled
			// auto-advance and any queued page change.
			pager.handler.removeCallbacksAndMessages(null);
			pager.downPoint.x = motionevent.getX();
			pager.downPoint.y = motionevent.getY();
			break;

		case MotionEvent.ACTION_UP:
			// a short press without horizontal movement counts as a click
			if (System.currentTimeMillis() - pager.downTime <= 500L && pager.downPoint.x == pager.movePoint.x)
				pager.indexChangeListener.onIndexChanged(pager.currentItem);
			pager.restartAutoPlay();
			break;

		case MotionEvent.ACTION_CANCEL:
			pager.restartAutoPlay();
			break;

		case MotionEvent.ACTION_MOVE:
			// Only the auto-play task is removed here. The log shows the x and y distance from the
			// press point.
			pager.handler.removeCallbacks(pager.autoPlayTask);
			Logger2.log("d", (new StringBuilder()).append(pager.movePoint.x - pager.downPoint.x).append("----").append(pager.movePoint.y - pager.downPoint.y).toString());
			break;
		}
		return true;
	}
}
