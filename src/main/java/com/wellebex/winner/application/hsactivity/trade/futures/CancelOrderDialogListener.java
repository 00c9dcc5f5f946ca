/*
 * Sends an order-cancel request when the confirm dialog's positive button is pressed, using the
 * entrust number of the row currently positioned in entrustData; other buttons do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

import com.wellebex.trade.request.EntrustCancelRequest;
import com.wellebex.winner.connection.TradeRequests;

final class CancelOrderDialogListener implements
		DialogInterface.OnClickListener {
	final FuturesChaCheWeiTuo activity;

	CancelOrderDialogListener(FuturesChaCheWeiTuo activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			String entrustNumber = this.activity.entrustData.getField("entrust_no");
			// A null or blank entrust number sends nothing and shows a toast. The progress dialog
			// appears only when a request goes out, with the reply going to responseListener.
			if (entrustNumber != null && entrustNumber.trim().length() > 0) {
				this.activity.showProgressDialog();
                EntrustCancelRequest entrustCancel = new EntrustCancelRequest();
    			entrustCancel.setEntrustNo(entrustNumber);
                TradeRequests.cancelEntrust(entrustCancel, this.activity.responseListener);
			} else {
				this.activity.showToast("委托编号为空！");
			}
			break;
		}
	}
}
