/*
 * Passes trade responses to the owning ProductBaseListView's onResponse, but only when the
 * function id equals the view's requestCode. Each subclass therefore gets only replies to its own
 * request type.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.crash.ResponseHandler;

final class ProductListHandler extends ResponseHandler {

	@Override
	public final void onSuccess(Message msg) {
		ResponseMessage resp = (ResponseMessage) msg.obj;
		// While requestCode is still at its default of -1, only a response with function id -1
		// would get through.
		if (resp.getFunctionId() == listView.requestCode) {
			RecordPacket packet = new RecordPacket(resp.getData());
			listView.onResponse(packet);
		}
	}

	@Override
	public final void onFinished() {

	}

	ProductListHandler(ProductBaseListView view) {
		listView = view;
	}

	final ProductBaseListView listView;
}
