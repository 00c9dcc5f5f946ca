/*
 * Redraws the current adapter after a news reply is cached, then recomputes the list height for
 * the changed rows.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

final class ExpandNotifyTask implements Runnable{
	final InfoExpandMainView mainView;
	ExpandNotifyTask(InfoExpandMainView mainView){
		this.mainView = mainView;
	}
	@Override
	public final void run() {
		mainView.currentAdapter.notifyDataSetChanged();
		mainView.expandView.updateListHeight();

	}
}
