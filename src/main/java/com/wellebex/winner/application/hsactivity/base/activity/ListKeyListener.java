package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * Down on the last row or up on the first row of the list turns the page, as scrolling does.
 */
final class ListKeyListener implements View.OnKeyListener {
	final AbstractListActivity activity;

	ListKeyListener(AbstractListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() != KeyEvent.ACTION_DOWN || activity.listView == null) {
			return false;
		}
		int position = activity.listView.getSelectedItemPosition();
		int count = activity.listView.getCount();
		if ((keyCode == KeyEvent.KEYCODE_DPAD_DOWN && position == count - 1)
				|| (keyCode == KeyEvent.KEYCODE_DPAD_UP && position == 0)) {
			AbstractListActivity.handlePageScroll(activity, position, position, count);
		}
		return false;
	}
}
