/*
 * Redraws the list after a reply with no rows and clears the scrolling flag set by the scroll
 * listener.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class AdapterRefreshRunnable implements Runnable {
	final QuoteResponseHandler handler;
	
	AdapterRefreshRunnable(final QuoteResponseHandler handler){
		this.handler = handler;
	}

	@Override
	public final void run() {
		handler.activity.adapter
			.notifyDataSetChanged();
		handler.activity.scrolling = false;
	}
}
