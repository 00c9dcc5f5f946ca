/*
 * Handles clicks on both row bodies and menu buttons of a TitleListAdapter, telling them apart by
 * view id and decoding which row and button from the integer tag each view carries.
 */
package com.wellebex.winner.trade.views.listview;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class ItemClickListener implements View.OnClickListener {
	
	final TitleListAdapter adapter;

	ItemClickListener(TitleListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View v) {
		int index = ((Integer) v.getTag()).intValue();
		if (v.getId() == R.id.title_list_items) {
			// A row with a menu list, even an empty one, opens or closes its menu instead of
			// reporting the click.
			if (adapter.items.get(index).getMenuItems() != null) {
				adapter.toggleSelected(index);
			} else if (adapter.callback != null) {
				adapter.callback.onItemClick(index);
			}
		} else {
			// Menu tags are row * 10 + button index, so tag 23 gives row 2, button 3; the decoding
			// holds only while a row has fewer than ten buttons.
			int itemIndex = index / 10;
			int menuIndex = index % 10;
			TitleListItem item = adapter.items.get(itemIndex);
			if (adapter.callback != null) {
				ItemActionListener listener = adapter.callback;
				item.getMenuItems().get(menuIndex);
				listener.onMenuItemClick(itemIndex, menuIndex);
			}
		}

	}

}
