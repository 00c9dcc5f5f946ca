/*
 * On success, casts msg.obj to ResponseMessage and posts a MeetingUiRunnable through
 * runOnUiThread, so the meeting list is shown on the UI thread; onFinished does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

final class MeetingHandler extends ResponseHandler {

	final StockVoteMeeting activity;

	MeetingHandler(final StockVoteMeeting activity) {
    	this.activity = activity;
    }
	@Override
    public void onSuccess(final Message msg) {
        ResponseMessage response = null;
        response = ResponseMessage.class.cast(msg.obj);
        activity.runOnUiThread(new MeetingUiRunnable(this, response));
    }

    @Override
    public void onFinished() {
    }
    
}
