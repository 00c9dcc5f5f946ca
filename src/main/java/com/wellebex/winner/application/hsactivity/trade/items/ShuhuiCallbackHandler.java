/*
 * Parses the redeem query reply. When it has records, it posts an update that writes the first
 * record's enable amount into the redeemable shares label.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.core.common.business.trade.etf.EtfRedeemQueryPacket;
import com.wellebex.winner.crash.ResponseHandler;

/**
 * Shows the redeemable shares of the redeem query reply on the redemption form.
 */
final class ShuhuiCallbackHandler extends ResponseHandler {
	final TradeETFshuhuiView view;

	ShuhuiCallbackHandler(TradeETFshuhuiView view) {
		this.view = view;
	}

	@Override
	public final void onFinished() {
	}

	@Override
	public final void onSuccess(Message msg) {
		ResponseMessage response = (ResponseMessage) msg.obj;
		EtfRedeemQueryPacket reply = new EtfRedeemQueryPacket(response.getBody());
		// An empty reply posts nothing, so the label keeps its earlier text. Only record 0 is
		// read.
		if (reply.getRecordCount() > 0) {
			reply.setPosition(0);
			// The amount is read before posting, so the Runnable holds a plain string rather than
			// the packet.
			final String amount = reply.getEnableAmount();
			post(new Runnable() {
				@Override
				public void run() {
					view.shuhuiPortionLabel.setText(amount);
				}
			});
		}
	}
}
