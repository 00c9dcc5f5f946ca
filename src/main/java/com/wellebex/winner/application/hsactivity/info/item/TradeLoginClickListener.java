/*
 * Opens the navigator page identified by a fixed page code on any tap, using the host view's
 * context.
 */
package com.wellebex.winner.application.hsactivity.info.item;

import android.view.View;

import com.wellebex.winner.crash.ActivityNavigator;

final class TradeLoginClickListener implements View.OnClickListener {
	TradeLoginClickListener(InfoMainExpandView infoMainExpandView) {
		view = infoMainExpandView;
	}

	final InfoMainExpandView view;

	public final void onClick(View v) {
		ActivityNavigator.openPage(view.getContext(), "1-21-1");
	}
}
