package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped row: a service row opens its sub-services or news list, a news row its detail.
 */
final class ServiceItemClickListener implements AdapterView.OnItemClickListener {
	final InfoServiceMainView mainView;

	ServiceItemClickListener(InfoServiceMainView mainView) {
		this.mainView = mainView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mainView.openItem(view, position);
	}
}
