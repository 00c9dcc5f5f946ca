/*
 * Empties the list on the UI thread when a news reply has no records.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

final class ServiceClearAdapterTask implements Runnable{
	final InfoServiceMainView mainView;
	ServiceClearAdapterTask(InfoServiceMainView mainView){this.mainView = mainView;}
	@Override
	public final void run() {
		mainView.listView.setAdapter(null);
	}
}
