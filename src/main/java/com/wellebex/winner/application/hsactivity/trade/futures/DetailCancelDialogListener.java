/*
 * Cancels the order shown on the detail screen when the positive button is pressed. It takes the
 * entrust number from detailData and sends the reply to the activity's cancelHandler, which is a
 * DetailCancelHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

import com.wellebex.trade.request.EntrustCancelRequest;
import com.wellebex.winner.connection.TradeRequests;

final class DetailCancelDialogListener implements
		DialogInterface.OnClickListener {
	final FuturesDetailActivity activity;

	DetailCancelDialogListener(FuturesDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			String entrustNo = this.activity.detailData.getField("entrust_no");
			// A null or blank number skips the request and shows a toast. The progress dialog
			// appears only for a request that is actually sent.
			if (entrustNo != null && entrustNo.trim().length() > 0) {
				this.activity.showProgressDialog();
                final EntrustCancelRequest entrustCancel = new EntrustCancelRequest();
                entrustCancel.setEntrustNo(entrustNo);
                TradeRequests.cancelEntrust(entrustCancel, this.activity.cancelHandler);
			} else {
				this.activity.showToast("委托编号为空！");
			}
			break;

		default:
			break;
		}
	}
}
