/*
 * Handles the quote response for function id 1039. When the parsed IndexReport matches the view's
 * stock, it derives the price and reference price from report fields, sets quoteReceived, and
 * passes the value at key 1 with both prices to postQuote.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Message;

import com.wellebex.protocol.message.quote.IndexReport;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.StockInfo;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

final class StockQuoteHandler extends ResponseHandler {

	final QuoteObjectStockView view;

	StockQuoteHandler(QuoteObjectStockView stockView) {
		this.view = stockView;
	}

	public final void onFinished() {
	}

	public final void onSuccess(Message msg) {
		ResponseMessage responseMessage = ((ResponseMessage) msg.obj);
		if (1039 == responseMessage.getFunctionId()) {
			IndexReport indexReport = new IndexReport(responseMessage.getData());
			if (indexReport.getData() != null
					&& indexReport.matchRecord(this.view.stock.getProduct())) {
				StockInfo stockInfo = (StockInfo) indexReport
						.lookupValue((byte) 117);
				// A nonzero getLotSize from key 117 replaces refreshIntervalMs, which divides
				// every raw price read below; a zero keeps the previous divisor.
				if (stockInfo.getLotSize() != 0) {
					this.view.refreshIntervalMs = stockInfo.getLotSize();
				}
				// Raw values are divided by the divisor, so 1234 with a divisor of 100 becomes
				// 12.34.
				float price = (Float.parseFloat(indexReport.lookupValue(
						(byte) 49).toString()) / (this.view.refreshIntervalMs));
				this.view.referencePrice = (Float.parseFloat(indexReport
						.lookupValue((byte) 2).toString()) / (this.view.refreshIntervalMs));
				// Futures and options take the reference price from key 77 instead of key 2.
				if (StringUtils.isFuturesType(this.view.stock
						.getProductType())
						|| StringUtils.isOptionType(this.view.stock
								.getProductType())) {
					this.view.referencePrice = (Float.parseFloat(indexReport
							.lookupValue((byte) 77).toString()) / (this.view.refreshIntervalMs));
				}
				// quoteReceived is set only when a matching report arrives.
				this.view.quoteReceived = true;
				this.view.postQuote(indexReport.lookupValue((byte) 1)
						.toString(), price, this.view.referencePrice);
			}
		}
	}
}
