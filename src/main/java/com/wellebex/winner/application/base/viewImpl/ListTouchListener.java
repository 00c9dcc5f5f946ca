package com.wellebex.winner.application.base.viewImpl;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the list lets it load pages again on scroll; the touch goes on to the list.
 */
final class ListTouchListener implements View.OnTouchListener {
	final AbstractListView view;

	ListTouchListener(AbstractListView view) {
		this.view = view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.loading = false;
		}
		return false;
	}
}
