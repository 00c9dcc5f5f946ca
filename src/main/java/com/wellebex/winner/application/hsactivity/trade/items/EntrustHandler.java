/*
 * Parses each reply into a TableRow2, then posts a Runnable that walks its records and sets the
 * panel's text views on this handler's thread. The function id decides whether a record fills the
 * money view or an exchange quota.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Message;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

/**
 * Replies of the enable-entrust panel: the subscription quotas (28525, one record per exchange,
 * "1" Shanghai and "2" Shenzhen) and the available money (405).
 */
final class EntrustHandler extends ResponseHandler {
	final TradeEnableEntrustView view;

	EntrustHandler(TradeEnableEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onFinished() {
	}

	@Override
	public final void onSuccess(Message msg) {
		ResponseMessage response = (ResponseMessage) msg.obj;
		// table and functionId are final so the posted Runnable can read them after onSuccess
		// returns.
		final TableRow2 table = new TableRow2(response.getBody());
		final int functionId = response.getFunctionId();
		post(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < table.getRecordCount(); i++) {
					table.setPosition(i);
					// Any function id other than 405 is read as a quota reply. A record whose
					// exchange_type is neither "1" nor "2" changes nothing. With several 405
					// records, the last one's enable_balance stays shown.
					if (functionId == 405) {
						view.enableMoneyView.setText(table.getField("enable_balance"));
					} else if ("1".equals(table.getField("exchange_type"))) {
						view.haEnableView.setText(table.getField("enable_amount"));
					} else if ("2".equals(table.getField("exchange_type"))) {
						view.saEnableView.setText(table.getField("enable_amount"));
					}
				}
			}
		});
	}
}
