/*
 * Runnable that InfoSerialsHandler posts with runOnUiThread to set a ColligateInfoTitleBinder on
 * its activity's pageListView, which keeps the adapter change on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import com.wellebex.winner.application.hsactivity.base.binder.ColligateInfoTitleBinder;

final class SetColligateAdapterTask implements Runnable {
	final InfoSerialsHandler handler;
	final ColligateInfoTitleBinder adapter;

	SetColligateAdapterTask(InfoSerialsHandler handler, ColligateInfoTitleBinder adapter) {
		this.handler = handler;
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		handler.activity.pageListView.setAdapter(adapter);
	}
}
