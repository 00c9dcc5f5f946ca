/*
 * Handles the confirm button for downloading the stock list with a trade session key. It shows
 * progress and records the request id, which ResponseHandler compares with each reply before it
 * dismisses progress or reports an error.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

import com.wellebex.winner.connection.TradeRequests;

final class DownloadConfirmListener implements DialogInterface.OnClickListener {
		final EditMyStockActivity activity;
		final String session;

		DownloadConfirmListener(EditMyStockActivity activity, String session) {
			this.activity = activity;
			this.session = session;
		}

		@Override
		public final void onClick(DialogInterface dialog, int which) {
			activity.showProgressDialog();
			activity.requestId = TradeRequests.requestMyStocks(
					session, activity.responseHandler);
		}
	}
