package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.crash.ResponseHandler;

final class EtfAmountHandler extends ResponseHandler {
	 final EtfBalanceQuery query;

	 EtfAmountHandler(EtfBalanceQuery query) {
		this.query = query;
	}

	public final void onFinished() {
	}

	public final void onSuccess(Message msg) {
		ResponseMessage message = (ResponseMessage) msg.obj;
		int errNo = message.getFunctionId();
		// Only replies of function 403 are treated as the amount reply; any other reply is
		// ignored.
		if(errNo == 403) {
			TableRow2 row = new TableRow2(message.getBody());
			// Only the first row is read.
			row.setPosition(0);
			// Posting moves the TextView update onto this handler's thread.
			post(new EtfAmountUpdater(this, row));
		}
	}
}
