/*
 * Sends the cancel request for the selected order when the positive button is pressed. The entrust
 * number is read from the current trade data row, and the activity is marked as awaiting a
 * withdraw reply before the request goes out.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

import com.wellebex.trade.request2.EntrustCancelRequest;
import com.wellebex.winner.connection.TradeRequests;

final class WithdrawConfirmListener implements DialogInterface.OnClickListener {

	final HKWithdrawActivity activity;

	WithdrawConfirmListener(HKWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Any other button value falls through and does nothing.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			String entrustNo = activity.tradeData.getValue("entrust_no");
			if (entrustNo == null || entrustNo.trim().length() <= 0) {
				activity.showToast("数据错误！缺少委托号");
				return;
			}
			// Must run before the send so that the reply is parsed as a cancel result rather than
			// as list data.
			HKWithdrawActivity.markWithdrawRequest(activity);
			EntrustCancelRequest req = new EntrustCancelRequest();
			req.setFunctionCode("G");
			req.setEntrustNo(entrustNo);
			TradeRequests.sendBusinessDefaultD(req, activity.responseListener);
		}		
	}
}
