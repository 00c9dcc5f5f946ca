package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;

import com.wellebex.winner.application.hsactivity.base.adapter.ItemClickListener;
import com.wellebex.winner.client.MenuNode;

/**
 * Menu adapter callback: the menu is always dismissed before the activity handles the node.
 */
final class MoreMenuListener implements ItemClickListener{
	final AbstractBaseHListActivity activity;
	
	MoreMenuListener(final AbstractBaseHListActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final MenuNode selectNode, final View view) {
        activity.dismissMoreMenu();
        activity.handleMenuItemClick(view, selectNode);
    }
}
