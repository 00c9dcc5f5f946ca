/*
 * Turns network responses delivered to this handler into JSON plugin results and sends each one to
 * a page callback, choosing the conversion by the response's function id. Quote responses are
 * matched against the stock keys recorded for their request id, search responses are walked record
 * by record, and other ids go through WinnerFramePlugin.buildResultJson. After any response,
 * finishRequest is called on the plugin; messages that carry no ResponseMessage are ignored.
 */
package com.wellebex.winner.application.hybrid;

import android.os.Handler;
import android.os.Message;

import com.wellebex.hybrid.api.PluginResult;
import com.wellebex.hybrid.api.PluginResult.Status;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.fund.request.StockInfo;
import com.wellebex.winner.crash.StringUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PluginResultHandler extends Handler {
	final WinnerFramePlugin plugin;

	PluginResultHandler(WinnerFramePlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.obj != null && msg.obj instanceof ResponseMessage) {
			ResponseMessage resp = (ResponseMessage) msg.obj;
			PluginResult result;
			// The plugin's current callback is the default target; only the default branch may
			// swap it for a per-request one.
			String callbackId = this.plugin.callbackId;

			switch (resp.getFunctionId()) {
			case 1039:
				List<SecurityKey> keysList = null;
				// The key list is removed under plugin.lock, so each request id's keys are taken
				// out only once.
				synchronized (plugin.lock) {
					keysList = this.plugin.requestStocks.remove(resp
							.getRequestId());
				}
				QuoteView quoteData = new QuoteView(resp.getBody());
				JSONArray quotes = new JSONArray();
				JSONObject resultJson = new JSONObject();
				try {
					// 获得行情信息
					for (SecurityKey key : keysList) {
						// Keys that the quote body has no record for are skipped, so quotes may
						// hold fewer items than keysList.
						if (quoteData.selectKey(key)) {
							JSONObject quoteJson = new JSONObject();
							quoteJson.put("code", quoteData.getCurrentKey()
									.getCode());
							quoteJson.put("codeType", quoteData.getCurrentKey()
									.getMarket());
							quoteJson.put("codeName", quoteData.getDescription());
							// 该市场类型的数量要乘以100
							int multipleAmt = 1;
							// For keys with market index 0 and market type 4096 the value is
							// multiplied by 100, so an open price of 12 is sent as 1200.
							if (key.getMarketIndex() == 0
									&& key.getMarketType() == 4096) {
								multipleAmt = 100;
							}
							quoteJson.put(
									"totalAmount",
									""
											+ (multipleAmt * quoteData
													.getOpenPrice()));
							quoteJson.put(
									"limitPercent",
									StringUtils.formatChangePercent(
											quoteData.getAveragePrice(),
											quoteData.getLastPrice()));
							quoteJson.put(
									"limitPrice",
									StringUtils.formatChange(key,
											quoteData.getAveragePrice(),
											quoteData.getLastPrice()));
							quoteJson.put("currentPrice",
									quoteData.getFormattedAveragePrice());
							quotes.put(quoteJson);
						}
					}
					resultJson.put("data", quotes);
					resultJson.put("extarArgs", this.plugin.pageKey);

				} catch (JSONException e) {
					e.printStackTrace();
				}
				result = new PluginResult(Status.OK, resultJson);

				this.plugin.success(result, callbackId);
				break;
			case 403:
				result = new PluginResult(Status.OK,
						WinnerFramePlugin.buildResultJson(resp));
				this.plugin.success(result, callbackId);
				break;
			case 200:
				// 搜索股票
				StockInfo stock = new StockInfo(resp.getBody());
				JSONArray jsonArray = new JSONArray();
				try {
					while (stock.moveNext()) {
						JSONObject jsonObject = new JSONObject();
						jsonObject.put("stock_code", stock.getStockCode());
						jsonObject.put("stock_name", stock.getStockName());
						jsonObject.put("stock_type", stock.getStockType());
						jsonObject.put("stock_py", stock.getStockPy());
						jsonArray.put(jsonObject);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				result = new PluginResult(Status.OK, jsonArray);
				this.plugin.success(result, callbackId);
				break;
			default:
				// A callback registered for this request id wins over the plugin's current one,
				// and removing it means it fires only once.
				if (this.plugin.pendingCallbacks.containsKey(resp
						.getRequestId())) {
					callbackId = this.plugin.pendingCallbacks.remove(resp
							.getRequestId());
				}
				result = new PluginResult(Status.OK, WinnerFramePlugin.buildResultJson(resp));
				this.plugin.success(result, callbackId);
				break;
			}
			// This runs after the callback has been sent, whichever function id the response had.
			WinnerFramePlugin.finishRequest(this.plugin);

		}
	}
}
