package com.wellebex.winner.application.widget;

/**
 * Shows a newly loaded page of messages in the home message list.
 */
final class ShowMessageListRunnable implements Runnable {
	final HomeMessageHandler handler;

	ShowMessageListRunnable(HomeMessageHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		handler.view.setAdapter(handler.view.messageAdapter);
	}
}
