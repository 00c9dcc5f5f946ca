/*
 * Handles ResponseMessage replies on a Handler and routes each to a callback. A reply with return
 * code 0 goes to onSuccess; a nonzero code is sorted by its numeric error number into a toast, a
 * silent finish or a server-error message. A non-numeric or null error number goes to onDataError.
 * A null message or a non-ResponseMessage object goes to onNoData. Every route but onSuccess ends
 * by calling onFinished.
 */
package com.wellebex.winner.crash;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.net.api.error.ErrorMessages;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;

public abstract class ResponseHandler extends Handler {
	public abstract void onSuccess(Message message);

	private void onNoData() {
		StringUtils.showToast("无数据返回，请稍后再试！");
		onFinished();
	}

	public abstract void onFinished();


	protected void onServerError(ResponseMessage responseMessage) {
		try {
			// A null error info throws on trim, which the catch swallows, so onFinished still
			// runs.
			if (responseMessage.getErrorInfo().trim().length() != 0) {
				Context t = WinnerApplication.context;
				String errorMsg = responseMessage.getErrorInfo();
				StringUtils.showMessage(t, errorMsg);

				Logger2.log("返回fid:" + responseMessage.getFunctionId(),
						responseMessage.getErrorInfo());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		onFinished();
	}

	public void dispatchResponse(ResponseMessage message) {

		String errorCode = message.getErrorNo();

		if ((errorCode != null) && (StringUtils.isNumeric(errorCode))) {
			int errorCodeInt = Integer.parseInt(errorCode);
			switch (errorCodeInt) {

			case -10500:
			case -10400:
				StringUtils.showToast(ErrorMessages.getMessage(errorCodeInt));
				onFinished();
				break;
			case -10300:
			case -10200:
				onFinished();
				return;
			default: {
				onServerError(message);
				return;
			}
			}
		} else {
			onDataError(message);
		}
	}

	protected void onDataError(ResponseMessage message) {
		StringUtils.showToast("数据返回错误，请稍后再试！");
		onFinished();
	}

	@Override
	public void handleMessage(Message msg) {
		if ((msg != null) && (msg.obj != null))

		{

			if ((msg.obj instanceof ResponseMessage)) {
				ResponseMessage responseMessage = (ResponseMessage) msg.obj;

				if (responseMessage.getReturnCode() != 0)
					dispatchResponse(responseMessage);
				else
					onSuccess(msg);
			} else {
				onNoData();
			}
		} else {
			onNoData();
		}
	}
}
