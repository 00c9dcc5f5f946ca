/*
 * Runnable that InfoServiceMainActivity posts with runOnUiThread to show an entry's child services
 * by setting an InfoServiceAdapter on its listView.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

final class SetMainAdapterTask implements Runnable {
	final InfoServiceMainActivity activity;
	final com.wellebex.winner.application.hsactivity.info.adapter.InfoServiceAdapter adapter;

	SetMainAdapterTask(InfoServiceMainActivity activity,
			com.wellebex.winner.application.hsactivity.info.adapter.InfoServiceAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		activity.listView.setAdapter(adapter);
	}
}
