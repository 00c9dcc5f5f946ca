/*
 * Agree handler of the agreement dialog in SuperDangerConfirmListener: it sends the stored flag to
 * resultHandler as corp_valid_flag, in the same message shape RiskResultRunnable uses, and does
 * nothing when no handler was given.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;

final class SaveRiskListener implements DialogInterface.OnClickListener {
	final FundRiskManager manager;
	final String flag;

	SaveRiskListener(FundRiskManager manager,
			String flag) {
		this.manager = manager;
		this.flag = flag;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		if (manager.resultHandler != null) {
			Message message = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("corp_valid_flag", flag);
			message.setData(bundle);
			manager.resultHandler
					.sendMessage(message);
		}
	}
}
