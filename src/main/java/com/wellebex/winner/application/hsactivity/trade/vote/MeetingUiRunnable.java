package com.wellebex.winner.application.hsactivity.trade.vote;

import com.wellebex.sdk.common.net.message.ResponseMessage;

/**
 * Carries one response to the UI thread and hands it to StockVoteMeeting.showMeetings.
 */
final class MeetingUiRunnable implements Runnable {
	final MeetingHandler handler;
	final ResponseMessage message;

	MeetingUiRunnable(final MeetingHandler handler, final ResponseMessage message) {
    	this.handler = handler;
    	this.message = message;
    }
	@Override
	public final void run() {
		StockVoteMeeting.showMeetings(this.handler.activity, this.message);
	}

}
