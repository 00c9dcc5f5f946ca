/*
 * Dispatches server replies by function id. Quote snapshots and ranking lists are posted as
 * refresh tasks. Sector sort replies instead collect each sector's lead stock key and send a
 * snapshot request for those keys. The sort reply therefore comes first, and the quote reply for
 * its keys arrives later. Error replies show their error text.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.protocol.message.quote.DdxQueryMain;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

/**
 * 沪深行情首页的数据响应处理，收到数据后投递到UI线程刷新列表
 */
final class QuoteDataHandler extends ResponseHandler {
	final HuShenMainView view;
	QuoteDataHandler(HuShenMainView view) {
		this.view = view;
	}

	@Override
	public final void onSuccess(Message msg) {
		if (msg == null)
			return;
		ResponseMessage info = (ResponseMessage) msg.obj;
		switch (info.getFunctionId()) {
		case 1039: {
			// 行情
			QuoteView stockList = new QuoteView(info.getBody());
			post(new MarketDataTask(this, stockList));
			break;
		}
		case 5009: {
			// 排行榜数据返回
			DdxQuery bkCodeContainer = new DdxQuery(info.getBody());
			// All three ranking replies share one function id, so the request id saved when each
			// was sent picks the group title; an unknown id stores nothing but still refreshes.
			if (view.quoteRequestId == info.getRequestId()) {
				view.quoteMap.put("涨幅榜", bkCodeContainer);

			} else if (view.reverseRequestId == info.getRequestId()) {
				view.quoteMap.put("跌幅榜", bkCodeContainer);
			} else if (view.turnoverRequestId == info.getRequestId()) {
				view.quoteMap.put("换手率榜", bkCodeContainer);
			}
			post(new MarketRefreshTask(this));
			break;
		}
		case 5011: {
			// 板块排序数据返回，收集各板块的领涨股
			view.indexQuotes.clear();
			view.sortRequest = new DdxQueryMain(info.getBody());
			for (int i = 0; i < view.sortRequest.getCount(); ++i) {
				view.sortRequest.setIndex(i);
				SecurityKey key = (SecurityKey) view.sortRequest
						.getValue((byte) 108);
				view.indexQuotes.add(key);
			}
			// 请求领涨股的快照
			TradeRequests.sendListBytes(view.indexQuotes, view.indexFields, view.handler);
			break;
		}
		default:
			break;
		}
	}

	@Override
	public final void dispatchResponse(ResponseMessage info) {
		StringUtils.showError(info.getErrorInfo());
	}

	@Override
	public final void onFinished() {
	}
}
