/*
 * Converts the list's absolute row id into an index within the loaded page by subtracting
 * firstVisible, so id 45 with firstVisible 40 selects row 5.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.AdapterView;

final class ListItemClickListener implements AdapterView.OnItemClickListener{
	final AbstractSinglePageHListActivity activity;
	
	ListItemClickListener(final AbstractSinglePageHListActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int posInPage, long id) {
	    posInPage = activity.firstVisible;
		long clickId = id - activity.firstVisible;
		activity.onListItemClick(clickId);
	}
}
