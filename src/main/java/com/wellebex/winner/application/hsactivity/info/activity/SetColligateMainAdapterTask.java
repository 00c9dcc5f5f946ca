package com.wellebex.winner.application.hsactivity.info.activity;

import com.wellebex.winner.application.hsactivity.base.binder.ColligateInfoTitleBinder;

/**
 * Installs a page of notice titles on the main list; it must run on the UI thread.
 */
final class SetColligateMainAdapterTask implements Runnable {
	final InfoServiceMainActivity activity;
	final ColligateInfoTitleBinder adapter;

	SetColligateMainAdapterTask(InfoServiceMainActivity activity, ColligateInfoTitleBinder adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		activity.listView.setAdapter(adapter);
	}
}
