/*
 * Builds the ETF entrust from the values captured when the dialog was made, plus the activity's
 * current stock account and mode. It sends the request with replies going to queryHandler, whose
 * 302 branch shows the result.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.k.trade.ConfirmEntrustRequest;
import com.wellebex.winner.connection.TradeRequests;

/**
 * ETF 委托确认框的确定按钮：以申赎委托方式(entrust_prop N)发出申购(买)或赎回(卖)委托
 */
final class ConfirmListener implements DialogInterface.OnClickListener {

	final ETFPurchaseRedemptActivity activity;
	final String stockCode;
	final String exchangeType;
	final String amount;

	/**
	 * Code, exchange type and amount are fixed at construction, so edits made while the dialog is
	 * open do not change the request.
	 */
	ConfirmListener(ETFPurchaseRedemptActivity activity, String stockCode, String exchangeType, String amount) {
		this.activity = activity;
		this.stockCode = stockCode;
		this.exchangeType = exchangeType;
		this.amount = amount;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.showProgressDialog();
		ConfirmEntrustRequest request = new ConfirmEntrustRequest();
		request.setStockCode(stockCode);
		request.setExchangeType(exchangeType);
		request.setStockAccount(activity.stockAccount);
		request.setEntrustAmount(amount);
		request.setEntrustPrice("1");
		request.setEntrustProp("N");
		// purchaseMode true sends 1 and false sends 2; the mode is read at click time, not at
		// construction.
		request.setEntrustBs(activity.purchaseMode ? "1" : "2");
		TradeRequests.sendBusinessDefault(request, activity.queryHandler);
		activity.submitButton.setEnabled(true);
	}
}
