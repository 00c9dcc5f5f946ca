/*
 * Starts the settle check when the finger lifts from the index strip.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * 手指抬起后等待指数栏滚动停止，再刷新可见指数。
 */
final class IndexScrollListener implements OnTouchListener {
	
	Runnable settleTask;

	int lastScrollX;

	final IndexWidget owner;
	
	IndexScrollListener(IndexWidget widget) {
		super();
		owner=widget;
		settleTask=new IndexScrollSettleTask(this);
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			lastScrollX = owner.scrollView.getScrollX();
			// Records the offset at release and checks again after 100 ms. Returning false leaves
			// the touch to the scroll view, so it keeps scrolling.
			new Handler().postDelayed(settleTask, 100L);
			break;
		}
		return false;
	}
}
