package com.wellebex.winner.application.widget;

import android.content.DialogInterface;

/**
 * The close button of the home message list's progress dialog.
 */
final class CloseButtonListener implements DialogInterface.OnClickListener {
	final HomeMessageListView view;

	CloseButtonListener(HomeMessageListView view) {
		this.view = view;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		view.dismissLoading();
	}
}
