package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request2.FundBalanceResponse;
import com.wellebex.winner.crash.ResponseHandler;

/**
 * Parses the fund-balance reply (7767) and shows the first money type.
 */
final class AssetCallback extends ResponseHandler {
	final TradeHKZiChanView view;

	AssetCallback(TradeHKZiChanView view) {
		this.view = view;
	}

	@Override
	public final void onFinished() {
	}

	@Override
	public final void onSuccess(Message message) {
		ResponseMessage response = (ResponseMessage) message.obj;
		byte[] body = response.getBody();
		if (body != null && 7767 == response.getFunctionId()) {
			view.assetData = new FundBalanceResponse(body);
			int count = view.assetData.getRecordCount();
			// One money type per record, in record order; the total row cycles through them.
			view.unitTexts = new String[count];
			for (int i = 0; i < count; i++) {
				view.assetData.setPosition(i);
				view.unitTexts[i] = view.assetData.getMoneyType();
			}
			if (count > 0) {
				view.unitIndex = 0;
				TradeHKZiChanView.updateAssetView(view, view.unitTexts[0]);
			}
		}
	}
}
