/*
 * Shows a column's sub-columns in the list on the UI thread; since the adapter is then no longer a
 * title binder, news paging stops.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import com.wellebex.winner.application.hsactivity.info.adapter.InfoServiceAdapter;

final class ServiceListAdapterTask implements Runnable{
	final InfoServiceMainView mainView;
	final InfoServiceAdapter adapter;
	ServiceListAdapterTask(InfoServiceMainView mainView, InfoServiceAdapter adapter){
		this.mainView = mainView;
		this.adapter = adapter;
	}
	@Override
	public final void run() {
		mainView.listView.setAdapter(adapter);
	}
}
