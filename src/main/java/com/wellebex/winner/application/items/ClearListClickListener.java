/*
 * Clears the stock history when the footer view is clicked: the application cache store, the
 * in-memory entry list, the footer itself and the list's adapter. It reaches all of them through
 * the FooterAttachTask that installed it.
 */
package com.wellebex.winner.application.items;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;

final class ClearListClickListener implements View.OnClickListener {
	final FooterAttachTask attacher;

	ClearListClickListener(FooterAttachTask attacher) {
		this.attacher = attacher;
	}

	@Override
	public final void onClick(View v) {
		((WinnerApplication) attacher.handler.keyboard.activity.getApplication())
				.getCacheStore().clearAllValues();
		attacher.handler.keyboard.stockEntryList.clear();
		attacher.handler.keyboard.stockList.removeFooterView(attacher.handler.keyboard.clearHistoryView);
		attacher.handler.keyboard.stockList.setAdapter(null);
	}
}
