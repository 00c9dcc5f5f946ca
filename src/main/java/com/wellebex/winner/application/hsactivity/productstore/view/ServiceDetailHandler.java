/*
 * Handles trade responses for a ServiceDetailView. Responses with function id 729002, the id
 * loadDetail sends, become a RecordPacket, and a ServiceDetailUpdater is posted to fill the view.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.crash.ResponseHandler;

final class ServiceDetailHandler extends ResponseHandler {

	@Override
	public final void onSuccess(Message msg) {
		ResponseMessage responseMsg = (ResponseMessage) msg.obj;
		if (responseMsg.getFunctionId() == 729002) {
			RecordPacket packet = new RecordPacket(responseMsg.getData());
			// detailView.handler is this same handler object, so the updater is queued on its own
			// looper and runs after onSuccess returns.
			detailView.handler.post(new ServiceDetailUpdater(detailView, packet));
		}
	}

	@Override
	public final void onFinished() {

	}

	ServiceDetailHandler(ServiceDetailView view) {
		detailView = view;
	}

	final ServiceDetailView detailView;
}
