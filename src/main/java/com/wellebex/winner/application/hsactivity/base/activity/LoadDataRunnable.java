package com.wellebex.winner.application.hsactivity.base.activity;

/**
 * Posted from onWellebexCreate so the first request is sent after setup.
 */
final class LoadDataRunnable implements Runnable {
	final AbstractSinglePageHListActivity activity;
	
	LoadDataRunnable(final AbstractSinglePageHListActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.requestQuoteData();
	}
}
