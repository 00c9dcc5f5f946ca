/*
 * Installs the current adapter on the expandable view; the menu selection listener runs it on the
 * UI thread.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

final class ExpandAdapterSetTask implements Runnable{
	final GroupSelectListener listener;
	ExpandAdapterSetTask(GroupSelectListener listener){
		this.listener = listener;
	}
	@Override
	public final void run() {
		listener.mainView.expandView.setAdapter(listener.mainView.currentAdapter);
	}
}
