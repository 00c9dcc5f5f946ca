package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Hands a click on a row of the list to the screen's onItemClick.
 */
final class ListActivityItemClickListener implements AdapterView.OnItemClickListener {
	final AbstractListActivity activity;

	ListActivityItemClickListener(AbstractListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.onItemClick((ListView) parent, view, position, id);
	}
}
