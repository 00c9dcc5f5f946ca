/*
 * Runs when the user confirms a vote declaration. It copies the trimmed stock code, announcement
 * id, motion id and the for, against and abstain counts from the activity's fields into a vote
 * request, then adds the account. It sends the request with the activity's request listener and
 * disables the declaration button.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

import com.wellebex.trade.request2.VoteRequest;
import com.wellebex.winner.connection.TradeRequests;

final class VoteConfirmListener implements DialogInterface.OnClickListener {

	final VoteSubmitListener listener;

	VoteConfirmListener(VoteSubmitListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		VoteRequest request = new VoteRequest();
		request.setStockCode(listener.activity.stockCodeEdit.getText().toString().trim());
		request.setPlacardId(listener.activity.announcementIdEdit.getText().toString().trim());
		request.setMotionId(listener.activity.motionIdEdit.getText().toString().trim());
		request.setApproveAmount(listener.activity.prosCountEdit.getText().toString().trim());
		request.setOpposeAmount(listener.activity.oppositionCountEdit.getText().toString().trim());
		request.setWaiveAmount(listener.activity.abstainingCountEdit.getText().toString().trim());
		request.setStockAccount(listener.activity.accountCode);
		//发送请求
		TradeRequests.sendBusinessDefaultD(request, listener.activity.requestListener);
		// Disabled after sending so that the same vote cannot be submitted twice while the reply
		// is pending.
		listener.activity.declarationButton.setEnabled(false);
	}
}
