/*
 * Handles the confirm button for downloading the stock list without a trade session. It shows
 * progress, requests the stocks by the cached user telephone, and keeps the request id so
 * ResponseHandler can match the reply.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

import com.wellebex.winner.connection.TradeRequests;

final class DownloadAllListener implements DialogInterface.OnClickListener {
		final EditMyStockActivity activity;

		DownloadAllListener(EditMyStockActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onClick(DialogInterface dialog, int whichButton) {
			activity.showProgressDialog();
			String telephone = activity.getWinnerApplication().getCacheStore()
					.getUserTelephone();
			activity.requestId = TradeRequests.requestMyStocks(telephone,
					activity.responseHandler);
		}
	}
