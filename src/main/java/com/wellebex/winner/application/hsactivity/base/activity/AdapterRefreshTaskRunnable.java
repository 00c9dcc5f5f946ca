/*
 * Redraws the list after a reply with rows and clears the scrolling flag; QuoteResponseHandler
 * posts it to the UI thread.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class AdapterRefreshTaskRunnable implements Runnable {
	final QuoteResponseHandler handler;
	
	AdapterRefreshTaskRunnable(final QuoteResponseHandler handler){
		this.handler = handler;
	}

	@Override
	public final void run() {
		handler.activity.adapter
			.notifyDataSetChanged();
		handler.activity.scrolling = false;
	}
}
