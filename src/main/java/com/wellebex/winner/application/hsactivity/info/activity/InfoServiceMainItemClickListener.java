package com.wellebex.winner.application.hsactivity.info.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped row of the main list: sub-services, a news list or a news detail.
 */
final class InfoServiceMainItemClickListener implements AdapterView.OnItemClickListener {
	final InfoServiceMainActivity activity;

	InfoServiceMainItemClickListener(InfoServiceMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.openItemDetail(view, position);
	}
}
