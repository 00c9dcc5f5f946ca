/*
 * Receives the reply to a detail-screen cancel request and first hides the progress dialog. A
 * non-zero status shows the event's error text. Otherwise, for function id 1005 with a body, it
 * parses an EntrustCancelRequest, and if that has response data it shows a success dialog. That
 * dialog's close button goes through CancelResultDialogListener, which finishes the activity.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.NetworkEvent;
import com.wellebex.trade.request.EntrustCancelRequest;
import com.wellebex.winner.crash.StringUtils;

final class DetailCancelHandler extends Handler {
	final FuturesDetailActivity activity;

	DetailCancelHandler(FuturesDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		this.activity.dismissProgressDialog();
		// msg.obj must be a NetworkEvent; any other object fails the cast.
		NetworkEvent event = (NetworkEvent) msg.obj;
		if (event.getStatus() != 0) {
			this.activity.dismissProgressDialog();
			String errorInfo = event.getErrorInfo();
			StringUtils.showMessage(errorInfo);
		} else {
			int functionId = event.getFunctionId();
			byte[] body = event.getMessageBody();
			if (body != null) {
				this.activity.dismissProgressDialog();
				switch (functionId) {
				default:
					break;

				case 1005:
					EntrustCancelRequest cancelQuery = new EntrustCancelRequest(
							body);
					if (cancelQuery.getResponseData() != null) {
						AlertDialog dialog = new AlertDialog.Builder(
								activity)
								.setIcon(android.R.drawable.ic_menu_agenda)
								.setMessage("期货撤单成功！").setTitle("撤单结果")
								.setPositiveButton("关闭",
										new CancelResultDialogListener(this))
								.show();
					}
					break;
				}
			}
		}
	}
}
