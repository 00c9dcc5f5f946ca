/*
 * Receives responses for the realtime information activity. It closes the progress dialog both
 * when a request finishes and on success, then routes a successful body by function id to a parser
 * and the matching activity method.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Message;

import com.wellebex.info.request.NewsListRequest;
import com.wellebex.info.request.NoticeDetail;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

/**
 * Each market's page arrives here: notice pages (20526) in pair-query mode, news lists (730011)
 * in news mode.
 */
final class InfoRealtimeHandler extends ResponseHandler {
	final InfoRealtimeActivity activity;

	InfoRealtimeHandler(InfoRealtimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinished() {
		activity.dismissProgressDialog();
	}

	@Override
	public final void onSuccess(Message msg) {
		activity.dismissProgressDialog();
		ResponseMessage message = (ResponseMessage) msg.obj;
		// Any other function id is ignored once the dialog is closed.
		if (message.getFunctionId() == 20526) {
			InfoRealtimeActivity.showColligateData(activity, new NoticeDetail(message.getBody()));
		} else if (message.getFunctionId() == 730011) {
			InfoRealtimeActivity.showNewsData(activity, new NewsListRequest(message.getBody()));
		}
	}
}
