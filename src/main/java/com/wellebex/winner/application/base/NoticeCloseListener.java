/*
 * Close-button handler that dismisses the owner's popup, which exists because this listener is
 * attached while building it.
 */
package com.wellebex.winner.application.base;

import android.view.View;

final class NoticeCloseListener implements View.OnClickListener {
	final HomeNoticeManager owner;

	NoticeCloseListener(HomeNoticeManager owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.popupWindow.dismiss();
	}
}
