/*
 * Turns a function 1039 reply into the first quote shown on QuoteOptionObjectView. It decodes an
 * IndexReport, checks that it matches the bound product, and takes the lot size as the price
 * divisor. It sets basePrice and hasQuote before posting the name and price, so later pushes have
 * a base to compare against.
 */
package com.wellebex.winner.application.hsactivity.quote.option.view;

import android.os.Message;

import com.wellebex.protocol.StockInfo;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.message.quote.IndexReport;
import com.wellebex.winner.crash.ResponseHandler;

final class QuoteOptionHandler extends ResponseHandler {
	final QuoteOptionObjectView view;
	QuoteOptionHandler(QuoteOptionObjectView view) {
		this.view=view;
	}

	@Override
	public final void onSuccess(Message msg) {
		ResponseMessage message = (ResponseMessage) msg.obj;
		if (1039 == message.getFunctionId()) {
			IndexReport report = new IndexReport(message.getData());
			if (report.getData() != null && report.matchRecord(view.stock.getProduct())) {
				StockInfo stockInfo = (StockInfo) report.lookupValue((byte) 117);
				// A zero lot size keeps the previous scale, 1000 by default.
				if (stockInfo.getLotSize() != 0) {
					view.scale = stockInfo.getLotSize();
				}
				// Example: with a lot size of 100, a raw value of 12345 under key 49 becomes
				// 123.45.
				float price = Float.parseFloat(report.lookupValue((byte) 49).toString()) / view.scale;
				view.basePrice = Float.parseFloat(report.lookupValue((byte) 2).toString())
						/ view.scale;

				view.hasQuote = true;
				view.postQuoteUpdate(report.lookupValue((byte) 1).toString(), price, view.basePrice);
			}
		}
	}

	@Override
	public final void onFinished() {
	}
}
