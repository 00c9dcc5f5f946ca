/*
 * Shows a page of news titles in the list on the UI thread; this adapter type is the one that
 * enables paging in the overscroll callbacks.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import com.wellebex.winner.application.hsactivity.base.binder.ColligateInfoTitleBinder;

final class ServiceTitleAdapterTask implements Runnable{
	final InfoServiceMainView mainView;
	final ColligateInfoTitleBinder adapter;
	ServiceTitleAdapterTask(InfoServiceMainView mainView, ColligateInfoTitleBinder adapter){
		this.mainView = mainView;
		this.adapter = adapter;
	}
	@Override
	public final void run() {
		mainView.listView.setAdapter(adapter);
	}
}
