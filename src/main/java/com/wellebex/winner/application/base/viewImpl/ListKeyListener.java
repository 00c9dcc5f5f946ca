package com.wellebex.winner.application.base.viewImpl;

import android.view.KeyEvent;
import android.view.View;

/**
 * Down on the last row or up on the first row of the list turns the page, as scrolling does.
 */
final class ListKeyListener implements View.OnKeyListener {
	final AbstractListView view;

	ListKeyListener(AbstractListView view) {
		this.view = view;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() != KeyEvent.ACTION_DOWN || view.listView == null) {
			return false;
		}
		int position = view.listView.getSelectedItemPosition();
		int count = view.listView.getCount();
		if ((keyCode == KeyEvent.KEYCODE_DPAD_DOWN && position == count - 1)
				|| (keyCode == KeyEvent.KEYCODE_DPAD_UP && position == 0)) {
			view.checkPageEdge(position, position, count);
		}
		return false;
	}
}
