/*
 * Forwards each row tap to the activity's onItemClicked, keeping the position and id unchanged.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Hands a tapped row of the list to the activity.
 */
final class HListItemClickListener implements AdapterView.OnItemClickListener {
	final AbstractBaseHListActivity activity;

	HListItemClickListener(AbstractBaseHListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A parent that is not a ListView is passed as null, so onItemClicked has to accept a null
		// list.
		activity.onItemClicked(parent instanceof ListView ? (ListView) parent : null, view, position, id);
	}
}
