/*
 * Runnable that sets an InfoServiceAdapter on an InfoServiceListActivity's listView; it must run
 * on the UI thread because it changes a view's adapter.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

final class SetServiceAdapterTask implements Runnable {
	final InfoServiceListActivity activity;
	final com.wellebex.winner.application.hsactivity.info.adapter.InfoServiceAdapter adapter;

	SetServiceAdapterTask(InfoServiceListActivity activity,
			com.wellebex.winner.application.hsactivity.info.adapter.InfoServiceAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		activity.listView.setAdapter(adapter);
	}
}
