/*
 * Replaces the expandable view's top menu titles after a service catalogue reply; showServices
 * runs it on the UI thread.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import java.util.ArrayList;

final class ExpandViewRefreshTask implements Runnable{
	final InfoExpandMainView mainView;
	final ArrayList<String> els;
	ExpandViewRefreshTask(InfoExpandMainView mainView, ArrayList<String> els){
		this.mainView = mainView;
		this.els = els;
	}
	@Override
	public final void run() {
		mainView.expandView.setMenuItems(els);
	}
}
