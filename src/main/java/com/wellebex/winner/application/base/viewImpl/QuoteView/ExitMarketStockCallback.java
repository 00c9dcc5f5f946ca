/*
 * Response callback for the exit-market stock page. A reply with function id 228 that matches the
 * view's current request id is decoded into SecurityKey entries. These entries are cached in the
 * view's marketStocks map under currentMarket, and ExitMarketStockView.prepareData then builds the
 * page from them. onFinished only shows a failure toast.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.os.Message;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.message.body.packet.block.BlockStockRequest;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;

final class ExitMarketStockCallback extends ResponseHandler {
	final ExitMarketStockView marketView;

	/**
	 * 保存此对应的股票视图
	 * 
	 * @param exitMarketStockView
	 *            预设值
	 */
	ExitMarketStockCallback(ExitMarketStockView exitMarketStockView) {
		marketView = exitMarketStockView;
	}

	/**
	 * 请求失败时的处理
	 */
	@Override
	public final void onFinished() {
		StringUtils.showToast("获取失败");
	}

	/**
	 * 请求成功后的处理
	 * 
	 * @param msg
	 *            消息模板
	 */
	@Override
	public final void onSuccess(Message msg) {
		if (msg.obj instanceof ResponseMessage) {
			((HsMainActivity) marketView.context).dismissProgressDialog();
			ResponseMessage responseMessage = (ResponseMessage) msg.obj;
			// Only an exact match with the view's request id proceeds; unlike the other handlers
			// here, a request id of zero is not accepted.
			if (responseMessage.getRequestId() == marketView.requestId) {
				byte[] result;
				switch (responseMessage.getFunctionId()) {
				case 228:
					result = responseMessage.getBody();
					BlockStockRequest stocks = new BlockStockRequest(result);
					stocks.reset();
					ArrayList<SecurityKey> items = new ArrayList<SecurityKey>();
					// Short.parseShort throws NumberFormatException for a type string that is
					// non-numeric or outside -32768..32767, and that stops the whole list.
					while (stocks.moveNext()) {
						items.add(new SecurityKey(stocks.getStockCode(),
								Short.parseShort(stocks.getStockType())));
					}
					// put replaces any earlier list for this market, so a newer reply fully
					// overwrites the cached keys.
					marketView.marketStocks.put(marketView.currentMarket, items);
					// prepareData is called only after the cache is filled, so it can read the new
					// list from marketStocks.
					ExitMarketStockView.prepareData(marketView, marketView.currentMarket);
					break;
				default:
					break;
				}
			}
		}
	}
}
