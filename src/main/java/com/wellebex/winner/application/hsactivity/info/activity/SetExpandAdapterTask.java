/*
 * Runnable that InfoSerialsHandler posts with runOnUiThread to set an ExpandInfoAdapter on its
 * activity's pageListView after a 730011 response.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import com.wellebex.winner.application.hsactivity.info.adapter.ExpandInfoAdapter;

final class SetExpandAdapterTask implements Runnable {
	final InfoSerialsHandler handler;
	final ExpandInfoAdapter adapter;

	SetExpandAdapterTask(InfoSerialsHandler handler, ExpandInfoAdapter adapter) {
		this.handler = handler;
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		handler.activity.pageListView.setAdapter(adapter);
	}
}
