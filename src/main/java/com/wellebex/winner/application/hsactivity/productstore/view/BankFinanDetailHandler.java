/*
 * Takes trade responses for a BankFinanDetailView and keeps only those with function id 729002. It
 * wraps each one's data in a RecordPacket and hands it to BankFinanDetailView.postDetail; other
 * responses are dropped.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.crash.ResponseHandler;

final class BankFinanDetailHandler extends ResponseHandler {

	@Override
	public final void onSuccess(Message msg) {
		// msg.obj is cast without a check, so every message that reaches this method must carry a
		// ResponseMessage.
		ResponseMessage responseMsg = (ResponseMessage) msg.obj;
		if (responseMsg.getFunctionId() == 729002) {
			RecordPacket packet = new RecordPacket(responseMsg.getData());
			BankFinanDetailView.postDetail(detailView, packet);
		}
	}

	@Override
	public final void onFinished() {

	}

	BankFinanDetailHandler(BankFinanDetailView view) {
		detailView = view;
	}

	final BankFinanDetailView detailView;
}
