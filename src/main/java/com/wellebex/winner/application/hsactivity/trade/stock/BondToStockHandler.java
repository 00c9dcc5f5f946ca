/*
 * Sets the bond screen's trade type from a lookup reply by comparing records with the code
 * currently in the input box, not the code that was sent.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;

import com.wellebex.fund.request.ResponseReader;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

/**
 * 代码查询(217)应答：记下与输入代码相符记录的交易类别，没有时提示
 */
final class BondToStockHandler extends ResponseHandler {

	final BondToStockActivity activity;

	BondToStockHandler(BondToStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinished() {
		activity.dismissProgressDialog();
	}

	@Override
	public final void onSuccess(Message msg) {
		activity.dismissProgressDialog();
		ResponseMessage response = (ResponseMessage) msg.obj;
		// Replies of other functions are ignored and leave tradeType as it was.
		if (response.getFunctionId() != 217) {
			return;
		}
		ResponseReader reader = new ResponseReader(response.getBody());
		String code = activity.bondCodeEdit.getText().toString();
		for (int i = 0; i < reader.getRecordCount(); i++) {
			reader.setPosition(i);
			if (code.equals(reader.getStockCode())) {
				// The first matching record wins; later records with the same code are not read.
				activity.tradeType = reader.getExchangeType();
				return;
			}
		}
		// Reached on no match, including an empty reply; tradeType then stays null.
		activity.showToast("无此证券代码");
	}
}
