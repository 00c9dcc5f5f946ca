package com.wellebex.winner.application.base.viewImpl;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Hands a click on a row of the list to the page's onListItemClick.
 */
final class ListItemClickListener implements AdapterView.OnItemClickListener {
	final AbstractListView view;

	ListItemClickListener(AbstractListView view) {
		this.view = view;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View item, int position, long id) {
		view.onListItemClick((ListView) parent, item, position, id);
	}
}
