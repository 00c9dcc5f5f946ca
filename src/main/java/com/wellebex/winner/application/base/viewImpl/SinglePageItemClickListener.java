package com.wellebex.winner.application.base.viewImpl;

import android.view.View;
import android.widget.AdapterView;

/**
 * A row click opens the stock detail of that row.
 */
final class SinglePageItemClickListener implements AdapterView.OnItemClickListener {

	final AbstractSinglePageHListView owner;

	SinglePageItemClickListener(AbstractSinglePageHListView owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.openDetail(id);
	}
}
