/*
 * Passes a click on a context-menu button to the adapter's ItemClickListener, together with the
 * MenuNode stored in the button's tag; nothing happens while no listener is set.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.view.View;

import com.wellebex.winner.client.MenuNode;

final class ContextMenuClickListener implements View.OnClickListener {

	final ContextMenuAdapter adapter;

	ContextMenuClickListener(ContextMenuAdapter contextMenuAdapter) {
		this.adapter = contextMenuAdapter;
	}

	/**
	 * 菜单项的点击监听
	 */
	@Override
	public final void onClick(View view) {
		// TAG中存放对应的菜单项
		MenuNode menuItem = (MenuNode) view.getTag();
		if (adapter.itemClickListener != null) {
			adapter.itemClickListener.onItemClick(menuItem, view);
		}
	}
}
