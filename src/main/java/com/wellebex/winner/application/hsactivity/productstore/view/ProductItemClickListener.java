package com.wellebex.winner.application.hsactivity.productstore.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Hands a tap on a product row to the list, counted from its first product row.
 */
final class ProductItemClickListener implements AdapterView.OnItemClickListener {

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int headers = (parent instanceof ListView) ? ((ListView) parent).getHeaderViewsCount() : 0;
		if (position - headers >= 0) {
			listView.onItemClick(position - headers);
		}
	}

	ProductItemClickListener(ProductBaseListView view) {
		listView = view;
	}

	final ProductBaseListView listView;
}
