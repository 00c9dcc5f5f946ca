/*
 * Handles the server's answers to the share-count queries that SubmitHandler sends. Only function
 * 7790 is acted on. A success stores the returned entrust_amount under currentPosition and a
 * server error stores an empty string there. Either way the list is refreshed to show it.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.comm.packet.biz.trade.repurchase.RepurchaseAmountPacket;
import com.wellebex.winner.crash.ResponseHandler;

final class RepurchaseResultCallback extends ResponseHandler {

	final RepurchaseEntrustAdapter owner;

	RepurchaseResultCallback(RepurchaseEntrustAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onFinished() {

	}

	@Override
	public final void onSuccess(Message msg) {
		// A null message, or a payload that is not a ResponseMessage, is ignored.
		if (msg == null) {
			return;
		}
		if (msg.obj == null
				|| !(msg.obj instanceof ResponseMessage)) {
			return;
		}
		ResponseMessage rmsg = ResponseMessage.class.cast(msg.obj);
		switch (rmsg.getFunctionId()) {
		case 7790: // 计算可申购股数
			RepurchaseAmountPacket res = new RepurchaseAmountPacket(
					rmsg.getBody());
			// The row is taken from currentPosition when the answer arrives, not from the request.
			owner.inputAmounts.put(owner.currentPosition,
					res.getString("entrust_amount"));
			owner.notifyDataSetChanged();
			break;
		}
	}

	@Override
	protected final void onServerError(ResponseMessage msg) {
		switch (msg.getFunctionId()) {
		case 7790:
			// Storing "" rather than removing the entry clears the share count shown for that row.
			owner.inputAmounts.put(owner.currentPosition, "");
			owner.notifyDataSetChanged();
			break;
		}
	}

}
