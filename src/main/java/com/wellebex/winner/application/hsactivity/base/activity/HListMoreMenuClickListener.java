package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.client.MenuNode;

/**
 * A tap in the more menu of a quote list: closes the menu and opens the item.
 */
final class HListMoreMenuClickListener implements AdapterView.OnItemClickListener {
	final AbstractBaseHListActivity activity;

	HListMoreMenuClickListener(AbstractBaseHListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MenuNode selectNode = (MenuNode) parent.getItemAtPosition(position);
		if (view == null || view.isEnabled()) {
			activity.dismissMoreMenu();
			activity.handleMenuItemClick(view, selectNode);
		}
	}
}
