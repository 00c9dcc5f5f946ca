/*
 * Shows managed dialog 0, the activity's progress dialog, when the handler runs it.
 */
package com.wellebex.winner.application.hsactivity.hsmain;

final class ProgressDialogShower implements Runnable {
	final ProgressDialogPoster poster;
	
	ProgressDialogShower(ProgressDialogPoster poster) {
		this.poster = poster;
	}
	
	@Override
	public final void run() {
		this.poster.activity.showDialog(0);
	}
}
