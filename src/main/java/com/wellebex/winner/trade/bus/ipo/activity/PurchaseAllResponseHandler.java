/*
 * Matches each reply of the purchase-all screen to the stock key that asked for it, by comparing
 * its request id with the values in the activity's requestIds. The matching key gets the reply's
 * enable_amount field in amountValues, and the activity then refills its amount fields. Error
 * replies only raise a toast with their error text.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

import java.util.Map;

final class PurchaseAllResponseHandler extends ResponseHandler {
	
	final PurchaseAllActivity activity;

	PurchaseAllResponseHandler(PurchaseAllActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished() {
	}

	@Override
	public void onSuccess(Message message) {
		ResponseMessage responseMessage = (ResponseMessage) message.obj;
		RecordPacket packet = new RecordPacket(responseMessage.getBody());
		int requestId = responseMessage.getRequestId();
		// Every entry is scanned, so keys that share one request id all receive the same amount.
		for (Map.Entry<String, Integer> entry : activity.requestIds.entrySet()) {
			String k = entry.getKey();
			int v = entry.getValue();
			if (v == requestId) {
				activity.amountValues.put(k, packet.getField("enable_amount"));
				activity.fillAmounts();
			}
		}
	}

	@Override
	public void dispatchResponse(ResponseMessage rspMsg) {
		StringUtils.showToast(rspMsg.getErrorInfo());
	}
	
}
