/*
 * Runnable posted by HomeMessageHandler that passes a fetched message body to the list view's
 * detail window through setContentId.
 */
package com.wellebex.winner.application.widget;

final class SetMessageRunnable implements Runnable {
	final HomeMessageHandler handler;
	private final String content;

	SetMessageRunnable(HomeMessageHandler messageHandler, String string) {
		this.handler = messageHandler;
		this.content = string;
	}

	public final void run() {
		this.handler.view.detailWindow.setContentId(this.content);
	}
}
