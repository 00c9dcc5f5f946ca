/*
 * Runs on the activity's message loop and routes every message to the K-line activity. The what
 * codes 9999 down to 0x270a (9994) carry UI commands. Any other message with a ResponseMessage in
 * obj is dispatched by function id. A combined packet (36862) is split into sub-messages that
 * update the stock's name and prices, the head view and the chart. Single responses carry bars,
 * intraday detail, ex-rights events or a detail list. The last realtime or snapshot packet is kept
 * in indicatorData so that code 9998 can apply it again later.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.Header2;
import com.wellebex.protocol.message.quote.BaseMessage;
import com.wellebex.protocol.message.quote.CombinedPacket;
import com.wellebex.protocol.message.quote.ExRightsMessage;
import com.wellebex.protocol.message.quote.KlineIndicators;
import com.wellebex.protocol.message.quote.RealtimeMessage;
import com.wellebex.protocol.message.quote.StockIntraday;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.quote.message.codec.MessageFactory;
import com.wellebex.sdk.comm.protocol.message.quote.detail.DetailListMessage;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.winner.crash.StringUtils;

final class KlineActivityHandler extends Handler {
	/**
	 * Last RealtimeMessage or StockSnapshot taken from a combined response and reused by code
	 * 9998. It stays null until such a packet arrives.
	 */
	private StockSnapshot indicatorData;
	final KlineActivity activity;

	KlineActivityHandler(KlineActivity cKLineActivity) {
		this.activity = cKLineActivity;
	}

	public final void handleMessage(Message msg) {
		// Code 9999 goes to a static method of the activity without any look at msg.obj.
		if (msg.what == 9999) {
			KlineActivity.handleHeadMessage(msg);
		} else {
			if (msg.what == 9998) {

				// Code 9998 shows the next button and hides the previous one, then applies the
				// cached quote packet again if one has been received.
				activity.nextButton.setVisibility(View.VISIBLE);
				activity.prevButton.setVisibility(View.GONE);
				if (indicatorData == null) {
				} else {
					// This runs only when the packet has a record for the current product. Unlike
					// the live path, it also copies the activity's lastPrice into the cost price
					// and does not check initialized.
					if (indicatorData.loadStockInfo(activity.stock.getProduct())) {

						activity.stock.setCurrentPrice(indicatorData
								.getPriceChange());
						activity.stock.setCostPrice(activity.lastPrice);
						if (StringUtils.isZeroValue(activity.stock
								.getProductType())) {
							activity.stock.setPrevClose(indicatorData
									.getBidAmount());
						}
						activity.stock.setPercentText(null);
						activity.headView.onFutureQuoteUpdated(activity.stock,
								indicatorData);
					}
				}
			} else if (msg.what == 9997) {
				// Code 9997 is the mirror of 9998: it hides next and shows previous, and touches
				// no quote data.
				activity.nextButton.setVisibility(View.GONE);
				activity.prevButton.setVisibility(View.VISIBLE);
			} else if (msg.what == 0x270c) {
				// 0x270c is 9996, and arg1 is handed to jumpToDate as it stands.
				int day = msg.arg1;
				activity.klineView.jumpToDate(day);
			} else if (msg.what == 0x270b) {
				// 0x270b is 9995, and arg1 and arg2 are passed in that order to
				// handleIndicatorAction.
				int zoomOut = msg.arg1;
				int centerIdx = msg.arg2;
				activity.klineView.handleIndicatorAction(zoomOut, centerIdx);
			} else if (msg.what == 0x270a) {
				// 0x270a is 9994. The settings are reloaded before the redraw is requested, so the
				// redraw uses them.
				activity.klineView.loadIndicatorSettings();
				activity.klineView.postInvalidate();
			} else if (msg.obj == null) {
				return;
			} else if (msg.obj instanceof ResponseMessage) {
				final ResponseMessage response = (ResponseMessage) msg.obj;
				// A non-zero status is an error: the progress dialog closes, the server text is
				// toasted if it is non-empty, and the body is never parsed.
				if (response.getStatus() != 0) {
					activity.dismissProgressDialog();
					String info = response.getErrorInfo();
					if (info != null && info.length() > 0) {
						StringUtils.showToast(info);
					}
					return;
				} else if (response.getFunctionId() == 36862) {
					// Drops a combined response whose request id is not the activity's latest, so
					// a late reply cannot overwrite newer data. The progress dialog stays open in
					// that case.
					if(activity.requestId != response.getRequestId()){
						return;				
					}
					// Each sub-packet is decoded by MessageFactory and matched by type.
					// RealtimeMessage is assignable to the StockSnapshot field, so it must be
					// tested before StockSnapshot or its previous-close step would never run.
					CombinedPacket red = new CombinedPacket(response.getBody());
					if (red.getData() == null) {
					} else {
						int count = red.getCount();
						for (int i = 0; i < count; i++) {
							final BaseMessage message = MessageFactory
									.create(red.getPacket(i));
							// A quote view selects the current product before it is read.
							// lastPrice is filled only while it is still zero, so it keeps the
							// first price seen.
							if (message instanceof QuoteView) {
								QuoteView data = (QuoteView) message;
								if (data != null) {
									if (data.getData() == null) {
									} else {
										data.selectKey(activity.stock
												.getProduct());
										activity.stock.setName(data
												.getDescription());
										if (StringUtils
												.isZeroValue(activity.lastPrice)) {
											activity.lastPrice = data
													.getLastPrice();
										}
										activity.stock.setCostPrice(data
												.getLastPrice());
										activity.refreshTitle();
									}
								}
								// The head view is updated only once the activity is initialized,
								// but the chart gets the quote either way.
								if (activity.initialized) {
									activity.headView
											.onQuoteUpdated(
													activity.stock,
													data);
								}
								activity.klineView.updateQuote(activity.stock, data);
							} else if (message instanceof KlineIndicators) {

								// The chart is paused while the bars load only when this was a
								// load-more request. It is always unpaused and redrawn afterwards.
								activity.dirty = activity.loadMore;
								activity.klineView.setPaused(activity.dirty);
								KlineIndicators indicator = (KlineIndicators) message;
								KlineActivity.showKlineData(
										activity, indicator);
								activity.dirty = false;
								activity.klineView.setPaused(activity.dirty);
								activity.klineView.postInvalidate();
							} else if (message instanceof RealtimeMessage) {
								// Realtime packets also set the previous close when the
								// product-type check passes. The packet is cached in indicatorData
								// even when it holds no data.
								indicatorData = (RealtimeMessage) message;
								if (indicatorData == null) {
								} else {
									if (indicatorData.getData() == null) {
									} else {
										if (indicatorData
												.loadStockInfo(activity.stock
														.getProduct())) {
											activity.stock
													.setCurrentPrice(indicatorData
															.getPriceChange());

											if (StringUtils
													.isZeroValue(activity.stock
															.getProductType())) {
												activity.stock
														.setPrevClose(indicatorData
																.getBidAmount());
											}
											activity.stock
													.setPercentText(null);
											if (activity.initialized) {
												activity.headView
														.onFutureQuoteUpdated(
																activity.stock,
																indicatorData);
											}
										}
									}
								}
							} else if (message instanceof StockSnapshot) {
								// Snapshots update only the current price and the percent text,
								// never the previous close.
								indicatorData = (StockSnapshot) message;
								if (indicatorData == null) {
								} else {
									if (indicatorData.getData() == null) {
									} else {
										if (indicatorData
												.loadStockInfo(activity.stock
														.getProduct())) {
											activity.stock
													.setCurrentPrice(indicatorData
															.getPriceChange());
											activity.stock
													.setPercentText(null);
											if (activity.initialized) {
												activity.headView
														.onFutureQuoteUpdated(
																activity.stock,
																indicatorData);
											}
										}
									}
								}
							} else if(new Header2(red.getPacket(i)).getCommand() == 518){
								KlineActivity.markNotReady(activity);
							}
						}
					}
					// The dialog closes after every combined response with a matching id, even one
					// with no data.
					activity.dismissProgressDialog();
				} else if (response.getFunctionId() == 1026) {
					activity.dirty = activity.loadMore;
					activity.klineView.setPaused(activity.dirty);
					KlineIndicators indicator = new KlineIndicators(response
							.getBody());
					KlineActivity.showKlineData(activity, indicator);
					activity.dirty = false;
					activity.klineView.setPaused(activity.dirty);
					activity.klineView.postInvalidate();
				}
				else if (response.getFunctionId() == 772) {
					// Intraday detail is used only while the chart has a selection. Otherwise the
					// response is ignored and the progress dialog stays open.
					if (!activity.klineView.hasSelection()) {
					} else {
						StockIntraday intraday = new StockIntraday(
								response.getBody());
						if (intraday.loadStockInfo(activity.stock.getProduct())) {
							activity.klineView.setDetailRequest(intraday);
						}
						activity.dismissProgressDialog();
					}
				} else if (response.getFunctionId() == 1037) {
					ExRightsMessage message = new ExRightsMessage(
							response.getBody());
					activity.klineView.setEventSource(message);
					activity.dismissProgressDialog();
				} else if(response.getFunctionId() == 5014){
					DetailListMessage message = new DetailListMessage(
							response.getBody());
					activity.klineView.setDetailList(message);
					activity.dismissProgressDialog();
				}
			}
		}

		// Reached after every branch except the error, stale-id and null-obj returns.
		super.handleMessage(msg);
	}
}
