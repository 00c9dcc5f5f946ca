/*
 * Fills the expandable view's top menu with the market titles built from configuration; it runs on
 * the UI thread during view setup.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import java.util.ArrayList;

final class ExpandViewDataTask implements Runnable{
	final InfoExpandMainView mainView;
	final ArrayList<String> els;
	ExpandViewDataTask(InfoExpandMainView mainView, ArrayList<String> els){
		this.mainView = mainView;
		this.els = els;
	}
	@Override
	public final void run() {
		mainView.expandView.setMenuItems(els);
	}
}
