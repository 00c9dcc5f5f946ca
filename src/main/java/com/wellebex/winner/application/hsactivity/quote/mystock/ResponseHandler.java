/*
 * Receives network replies for the edit screen and acts on them by function id. A reply whose
 * request id equals activity.requestId first dismisses progress, and on a non-zero status it shows
 * the error and stops. Reply 226 reports the upload result. Reply 227 rebuilds the cached stock
 * string from the downloaded list and reloads the screen. Reply 1039 rebuilds stocks, stockCodes
 * and the adapter from the quote snapshot, in the cache store's order.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.fund.request.CustomerExchangeInfo;
import com.wellebex.fund.request.CustomerInfo;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.client.StockPosition;

import java.util.ArrayList;
import java.util.List;

final class ResponseHandler extends Handler {
		final EditMyStockActivity activity;

		ResponseHandler(EditMyStockActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void handleMessage(Message msg) {
			// Messages whose obj is not a ResponseMessage are ignored.
			if (msg.obj != null && msg.obj instanceof ResponseMessage) {
				ResponseMessage rsMsg = (ResponseMessage) msg.obj;
				if (activity.requestId == rsMsg.getRequestId()) {
					activity.dismissProgressDialog();
					if (rsMsg.getStatus() != 0) {
						activity.showToast(rsMsg
								.getErrorInfo());
						return;
					}
				}
				switch (rsMsg.getFunctionId()) {
				case 226:
					// A 226 reply is skipped when it carries some other non-zero request id; id 0
					// always passes.
					if (activity.requestId != rsMsg.getRequestId()
							&& rsMsg.getRequestId() != 0) {
						break;
					}
					activity.dismissProgressDialog();
					CustomerInfo rsInfo = new CustomerInfo(
							rsMsg.getBody());
					if (rsInfo.getErrorNo() == 0){
						activity.showToast("上传成功！");
						activity.dirtyFlags.clear();
					}
					else {
					    // The text shown comes from the message's error info, not from rsInfo, and
					    // null becomes empty.
					    String message = rsMsg.getErrorInfo();
					    if (message == null)
					        message = "";
						StringUtils.showMessage(
								activity,
								"上传失败." + message);
					}
					break;
				case 227:
					activity.dismissProgressDialog();
					CustomerExchangeInfo info = new CustomerExchangeInfo(
							rsMsg.getBody());
					if (info.getErrorNo() == 0) {
						info.reset();
						// Builds entries shaped exchangeType-dash-code and joins them with commas,
						// so 1-A and 2-B become 1-A,2-B, the dash form that parseStockList splits.
						String myStockString = "";
						while (info.moveNext()) {
							myStockString = myStockString + info.getExchangeType()
									+ '-' + info.getCode() + ',';
						}

						// An empty list leaves an empty string.
						if (myStockString.length() > 0
								&& myStockString.endsWith(","))
							myStockString = myStockString.substring(0,
									myStockString.length() - 1);
						activity.getWinnerApplication().getCacheStore().setMyStockString(myStockString);
						activity.showToast("下载自选完成!");
						activity.dirtyFlags.clear();
						// refreshList rebuilds the rows from the cache store and sends a fresh
						// quote request.
						activity.refreshList();
					} else {
						String errorMsg = rsMsg.getErrorInfo();
					    if (errorMsg == null)
					        errorMsg = "";
						StringUtils.showMessage(activity,"下载自选失败." + errorMsg);
					}
					break;
				case 1039:
					// This case has no request-id check, so every 1039 reply rebuilds the lists.
					QuoteView snapShots = new QuoteView(
							rsMsg.getBody());
					ArrayList<StockPosition> aStocks = new ArrayList<StockPosition>();
					ArrayList<String> aStockCodes = new ArrayList<String>();
					activity.getWinnerApplication().getCacheStore().getMyStockCodes();
					List<SecurityKey> keysOrder = activity.getWinnerApplication().getCacheStore().getMyStocks();
					for (SecurityKey security : keysOrder) {
						StockPosition stock = new StockPosition();
						stock.setProduct(security);
						// Every stock keeps a row and a code entry (empty when unquoted), so codes
						// line up with rows.
						if (snapShots.selectKey(security)) {
							aStockCodes.add(snapShots.getDescription());
							aStocks.add(stock);
						}
						else {
							aStockCodes.add("");
							aStocks.add(stock);
						}
					}
					// New lists replace the old ones instead of being edited in place, and the
					// adapter is rebuilt around them.
					activity.stocks = aStocks;
					activity.stockCodes = aStockCodes;
					activity.stockAdapter = new MyStockAdapter(activity, aStocks,
							aStockCodes);
					// The adapter swap is posted through runOnUiThread so that it runs on the UI
					// thread.
					activity.runOnUiThread(new ReloadAdapterTask(this));
					break;
				}

			}
		}
	}
