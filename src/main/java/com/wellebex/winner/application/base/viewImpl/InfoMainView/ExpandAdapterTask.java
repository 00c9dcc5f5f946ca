/*
 * Installs the current adapter on the UI thread, then expands the first group when the list has
 * any rows, so group 0 opens by default.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import android.widget.ExpandableListView;

final class ExpandAdapterTask implements Runnable{
	final InfoExpandMainView mainView;
	ExpandAdapterTask(InfoExpandMainView mainView){
		this.mainView = mainView;
	}
	@Override
	public final void run() {
		mainView.expandView.setAdapter(mainView.currentAdapter);
		ExpandableListView el = mainView.expandView.getExpandableListView();
		if (el.getAdapter() != null) {
			if (el.getAdapter().getCount() > 0) {
				el.expandGroup(0);
			}
		}
	}
}
