/*
 * Reattaches the setting screen's adapter to its list view and reports a data change;
 * IndexMessageHandler posts it to the UI thread once names are updated.
 */
package com.wellebex.winner.application.hsactivity.home.components;

final class IndexAdapterRefreshTask implements Runnable {
	
	final IndexMessageHandler handler;
	IndexAdapterRefreshTask(IndexMessageHandler indexMessageHandler) {
		super();
		handler = indexMessageHandler;
	}

	@Override
	public final void run() {
		handler.settingView.listView.setAdapter(handler.settingView.adapter);
		handler.settingView.adapter.notifyDataSetChanged();	
	}
}
