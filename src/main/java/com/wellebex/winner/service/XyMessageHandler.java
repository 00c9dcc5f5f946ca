/*
 * Subscription request for a mobile number. Pushed records with at least two fields go to
 * XyMessageService.handleMessage, and a single-field query reply fills queryResult.
 */
package com.wellebex.winner.service;

import com.message.client.core.request.SubscribeRequest;
import com.message.data.ResultRecord;

final class XyMessageHandler extends SubscribeRequest {
	final XyMessageService service;

	XyMessageHandler(XyMessageService service) {
		this.service = service;
	}

	@Override
	public final void onPush(ResultRecord[] packets) {
		XyMessageService.logRecord(packets[0], "");
		if (packets[0].getFieldCount() > 1) {
			service.handleMessage(packets[0].getField(0), packets[0].getField(1));
		}
	}

	@Override
	public final void onReceive(ResultRecord[] packets) {
		XyMessageService.logRecord(packets[0], "");
		// 查询消息来的是1条，推送过来的是2条
		int rowCount =  packets[0].getFieldCount();

		// Only the first reply after buildRequest is stored, because buildRequest clears
		// queryResult and later replies find it non-empty.
		if (rowCount <= 1 && service.queryResult.equals("")) {
			service.queryResult = packets[0].getField(0);
		}
	}

	@Override
	public final String buildRequest() {

		service.queryResult = "";
		return "tc_service=260&tc_mfuncno=1&mobile=" + service.mobile
				+ "&tc_isunicode=2";
	}

	@Override
	public final void onFailure(int errno, String errInfo) {

	}

}
