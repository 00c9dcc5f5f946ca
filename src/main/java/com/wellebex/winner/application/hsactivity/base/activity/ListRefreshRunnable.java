/*
 * Resets the list's selection on the UI thread after the reply that follows a sort or list change.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class ListRefreshRunnable implements Runnable {
	final QuoteResponseHandler handler;
	
	ListRefreshRunnable(final QuoteResponseHandler handler){
		this.handler = handler;
	}

	@Override
	public final void run() {
		handler.activity.listView.resetSelection();
	}
}
