/*
 * Response handler created by EtfBalanceHolder; a 405 reply's body is read as a table, moved to
 * its first row and handed to an EtfBalanceUpdater posted through this handler.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.crash.ResponseHandler;

final class EtfBalanceHandler extends ResponseHandler {
	 final EtfBalanceHolder holder;

	 EtfBalanceHandler(EtfBalanceHolder holder) {
		this.holder = holder;
	}

	/**
	 * Nothing needs doing when the request finishes.
	 */
	public final void onFinished() {
	}

	public final void onSuccess(Message msg) {
		ResponseMessage message = (ResponseMessage) msg.obj;
		int errNo = message.getFunctionId();
		// Only replies of function 405 carry the balance; any other reply is ignored.
		if(errNo == 405) {
			TableRow2 row = new TableRow2(message.getBody());
			row.setPosition(0);
			post(new EtfBalanceUpdater(this, row));
		}
	}
}
