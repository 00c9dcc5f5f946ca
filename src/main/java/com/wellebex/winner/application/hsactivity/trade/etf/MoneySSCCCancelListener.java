/*
 * Handles the buttons of a cancel dialog on MoneySSCCActivity. On the positive button it reads the
 * entrust number, exchange type and stock code from the activity's current tradeData row. It then
 * builds an EntrustCancelRequest and sends it through TradeRequests, with the activity's
 * responseListener getting the reply. A null or blank entrust number shows a toast and sends
 * nothing, and any other button is ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.request.trade.EntrustCancelRequest;
import com.wellebex.winner.connection.TradeRequests;

final  class MoneySSCCCancelListener implements DialogInterface.OnClickListener{

	final MoneySSCCActivity activity;
	
	MoneySSCCCancelListener(MoneySSCCActivity activity) {
		this.activity=activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if(which == DialogInterface.BUTTON_POSITIVE) {
			String entrustNo = activity.tradeData.getField("entrust_no");
			if(entrustNo != null && entrustNo.trim().length()>0) {
				// The progress dialog is shown only after the entrust number check passes, so the
				// toast branch leaves no dialog open.
				activity.showProgressDialog();
				String exchange_type = activity.tradeData.getField("exchange_type");
				EntrustCancelRequest entrustCancelRequest = new EntrustCancelRequest();
				entrustCancelRequest.setExchangeType(exchange_type);
				entrustCancelRequest.setEntrustNo(entrustNo);
				entrustCancelRequest.setStockCode(activity.tradeData.getField("stock_code"));
				TradeRequests.sendEntrustCancel(entrustCancelRequest, activity.responseListener);
			} else {
				activity.showToast("数据错误！缺少委托号");
			}
		}
	}
}
