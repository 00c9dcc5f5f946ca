/*
 * Forwards row clicks in the entrust list to the activity as row selections, and ignores menu-item
 * events.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.trade.views.listview.ItemActionListener;

final class EntrustListScrollListener implements ItemActionListener {

	final EntrustActivity	activity;

	
	
	EntrustListScrollListener(EntrustActivity activity) {
		this.activity = activity;
	}



	@Override
	public final void onItemClick(int index) {
		// The index from the list view is passed through unchanged, so it must match the row
		// numbering the activity uses in selectTableRow.
		this.activity.selectTableRow(index);
	}



	/**
	 * Intentionally empty: menu-item events cause no change on this screen.
	 */
	@Override
	public final void onMenuItemClick(int firstItem, int visibleItemCount) {
		
	}

}
