package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the list lets it load pages again on scroll; the touch goes on to the list.
 */
final class ListTouchListener implements View.OnTouchListener {
	final AbstractListActivity activity;

	ListTouchListener(AbstractListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.loadingMore = false;
		}
		return false;
	}
}
