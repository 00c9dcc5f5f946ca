package com.wellebex.winner.application.hsactivity.quote.dde;

import android.os.Handler;
import android.os.Message;

import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.protocol.message.quote.BaseMessage;
import com.wellebex.protocol.message.quote.CombinedPacket;
import com.wellebex.protocol.message.quote.DdxReport;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.quote.message.codec.MessageFactory;
import com.wellebex.sdk.common.net.message.ResponseMessage;

/**
 * Replies of the DDE screen: the combined header quote and snapshot (36862) go to the head view,
 * the DDX report (5008) to the DDX table.
 */
final class DdeResponseHandler extends Handler {
	final StockDDEActivity activity;

	DdeResponseHandler(StockDDEActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.dismissProgressDialog();
		if (!(msg.obj instanceof ResponseMessage)) {
			return;
		}
		ResponseMessage response = (ResponseMessage) msg.obj;
		switch (response.getFunctionId()) {
		case 36862: {
			CombinedPacket packet = new CombinedPacket(response.getBody());
			if (packet.getData() == null) {
				break;
			}
			for (int i = 0; i < packet.getCount(); i++) {
				BaseMessage message = MessageFactory.create(packet.getPacket(i));
				if (message instanceof QuoteView) {
					QuoteView quote = (QuoteView) message;
					quote.selectKey(activity.stock.getProduct());
					activity.colligateHead.onQuoteUpdated(activity.stock, quote);
				} else if (message instanceof StockSnapshot && ((StockSnapshot) message).loadStockInfo(activity.stock.getProduct())) {
					// the stock's own record of the reply, as the detail's head reads it
					activity.colligateHead.onFutureQuoteUpdated(activity.stock, (StockSnapshot) message);
				}
			}
			break;
		}
		case 5008:
			StockDDEActivity.postDdxReport(activity, new DdxReport(response.getBody()));
			break;
		default:
			break;
		}
	}
}
