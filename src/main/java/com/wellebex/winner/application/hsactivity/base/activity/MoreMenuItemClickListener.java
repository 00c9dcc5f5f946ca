/*
 * Handles taps on the more-menu grid itself. It closes the dialog and passes the tapped node and
 * view to handleMenuItemClick, skipping views that are disabled; a null view is still handled.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.client.MenuNode;

final class MoreMenuItemClickListener implements AdapterView.OnItemClickListener{
	final AbstractSinglePageHListActivity activity;
	
	MoreMenuItemClickListener(final AbstractSinglePageHListActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, 
			final int position, final long id) {
		MenuNode selectNode = (MenuNode) parent.getItemAtPosition(position);
		if (view == null || view.isEnabled()) {
			activity.dismissMoreMenu();
			activity.handleMenuItemClick(view, selectNode);
		}
	}
}
