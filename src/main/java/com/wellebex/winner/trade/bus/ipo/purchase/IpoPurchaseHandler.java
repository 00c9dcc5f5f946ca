/*
 * Handles replies to the purchase IpoPurchaseDialog sends. Every outcome first dismisses the
 * progress dialog; then a 302 reply goes to onEntrustResult, and a 1731 batch reply becomes one
 * alert covering every row.
 */
package com.wellebex.winner.trade.bus.ipo.purchase;

import android.os.Message;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

final class IpoPurchaseHandler extends ResponseHandler {
	final IpoPurchaseDialog dialog;

	IpoPurchaseHandler(IpoPurchaseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(Message msg) {

		((AbstractActivity) dialog.context).dismissProgressDialog();
		// A null obj or any other function id only closes the progress dialog.
		if (msg.obj != null) {
			ResponseMessage message = (ResponseMessage) msg.obj;

			if (message.getFunctionId() == 302) {
				// receive confirmEntrustRequest response
				dialog.onEntrustResult(message);
			} else if (message.getFunctionId() == 1731) {
				// receive batch purchase response
				RecordPacket response = new RecordPacket(message.getData());
				int rowCount = response.getRowCount();
				String result = "";
				// One line per row: the stock code, then either its entrust number or a failure
				// text. An entrust_no of "-1" marks failure, described by error_result, or by
				// entrust_result when error_result is blank.
				for (int i = 0; i < rowCount; i++) {
					response.setIndex(i);
					String stockCode = response.getField("stock_code");
					result += stockCode;

					String entrustNumber = response.getField("entrust_no");
					if ("-1".equals(entrustNumber)) {
						String errorResult = response.getField("error_result");
						if(StringUtils.isBlank(errorResult)){
							result += "委托提交失败！" + response.getField("entrust_result")
									+ "\n";
						} else {
							result += "委托提交失败！"
									+ response.getField("error_result") + "\n";
						}
					} else {
						result += " 委托号：" + response.getField("entrust_no") + "\n";
					}
				}

				StringUtils.showAlert(dialog.context, result,
						new IpoEntrustResultListener(dialog));
			}
		}
	}

	@Override
	public void dispatchResponse(ResponseMessage message) {
		// Error path: shows the message's error info and closes the progress dialog, with no
		// alert.
		StringUtils.showToast(message.getErrorInfo());
		((AbstractActivity) dialog.context).dismissProgressDialog();
	}

	@Override
	public void onFinished() {
	}
}
