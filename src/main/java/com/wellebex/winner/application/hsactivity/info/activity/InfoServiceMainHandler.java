/*
 * Routes results for InfoServiceMainActivity. Responses go to handleResponse after the progress
 * dialog closes, and messages with what 99999 that carry an InfoServiceEntry open that entry
 * through showSubEntries. Any other message goes to the base handler.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

final class InfoServiceMainHandler extends ResponseHandler {
	final InfoServiceMainActivity activity;

	InfoServiceMainHandler(InfoServiceMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinished() {
		this.activity.dismissProgressDialog();
	}

	@Override
	public final void onSuccess(Message msg) {
		this.activity.dismissProgressDialog();
		ResponseMessage message = (ResponseMessage) msg.obj;
		this.activity.handleResponse(message);
	}

	@Override
	public final void dispatchResponse(ResponseMessage message) {
		// For 20526 and 20527, a ClearPendingTask is posted on the UI thread before the normal
		// dispatch.
		if (message.getFunctionId() == 20526
				|| message.getFunctionId() == 20527) {
			activity.runOnUiThread(new ClearPendingTask(this));
		}
		super.dispatchResponse(message);
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg != null && msg.what == 99999) {
			if (msg.obj != null
					&& msg.obj instanceof com.wellebex.winner.application.hsactivity.info.model.InfoServiceEntry) {
				com.wellebex.winner.application.hsactivity.info.model.InfoServiceEntry item = (com.wellebex.winner.application.hsactivity.info.model.InfoServiceEntry) msg.obj;
				// Selecting the entry that is already current does nothing; a first or different
				// entry is shown and then becomes currentEntry.
				if (((InfoServiceMainActivity) this.activity).currentEntry == null
						|| !((InfoServiceMainActivity) this.activity).currentEntry
								.equals(item)) {
					this.activity.showSubEntries(item);
					((InfoServiceMainActivity) this.activity).currentEntry = item;
				}
			}
		} else {
			super.handleMessage(msg);
		}
	}

}
