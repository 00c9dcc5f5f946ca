/*
 * Applies network responses, on the handler's thread, to the owning activity. A status of 1 shows
 * the error text as a toast. Function 36862 is a combined packet that is split into sub-messages;
 * these update the stock's name, prices and decimal scale, or pass trade details to the activity.
 * Functions 1554 and 1539 each carry a single trade report or trade detail. The progress dialog is
 * dismissed after every ResponseMessage except a successful one with no body, which returns early.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.message.quote.BaseMessage;
import com.wellebex.protocol.message.quote.CombinedPacket;
import com.wellebex.protocol.message.quote.RealtimeMessage;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.protocol.message.quote.TradeDetail;
import com.wellebex.protocol.message.quote.TradeDetailReport;
import com.wellebex.quote.message.codec.MessageFactory;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.winner.crash.StringUtils;

final class ChengjiaomingxiHandler extends Handler {

	final ChengjiaomingxiActivity activity;
	
	ChengjiaomingxiHandler(ChengjiaomingxiActivity owner) {
		activity = owner;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Anything other than a ResponseMessage is ignored, and the progress dialog stays up.
		if (msg.obj != null && (msg.obj instanceof ResponseMessage)) {
			ResponseMessage response = (ResponseMessage) msg.obj;
			if (response.getStatus() == 1) {
				StringUtils.showToast(response.getErrorInfo());
			} else {
				if (response.getBody() == null) {
					return;
				}

				switch (response.getFunctionId()) {
				case 36862: {
					CombinedPacket comboPacket = new CombinedPacket(response
							.getBody());

					if (comboPacket.getData() != null) {
						int length = comboPacket.getCount();
						Log.d("ChengjiaomingxiView", "comboPacket.size="
								+ length);
						// Each sub-packet is decoded by MessageFactory and dispatched on its
						// runtime type; types not matched below are skipped without notice.
						for (int i = 0; i < length; i++) {
							BaseMessage message = MessageFactory.create(comboPacket.getPacket(i));

							if (message instanceof QuoteView) {
								QuoteView quotePacket = (QuoteView) message;

								if (quotePacket != null
										&& quotePacket.getData() != null) {
									// selectKey is given this stock's product before any of the
									// quote's getters are read.
									quotePacket.selectKey(activity.stock
											.getProduct());
									activity.stock
											.setName(quotePacket.getDescription());
									activity.stock
											.setCostPrice(quotePacket
													.getLastPrice());
									// Only when the stock name is classed as an index is the
									// previous close also taken from this quote.
									if (StringUtils.isIndex(activity.stock
											.getName())) {
										activity.stock
												.setPrevClose(quotePacket
														.getNominalValue());
									}

									// The quote's decimal scale is stored as dayCount and handed
									// to the tick view through setPerHand.
									activity.dayCount = quotePacket
											.getDecimalScale();
									activity.tickView
											.setPerHand(activity.dayCount);

									Log.d("ChengjiaomingxiView",
											"QuoteFieldsPacket != null");
									activity.refreshTitle();
								}
							} else if (message instanceof RealtimeMessage) {
								RealtimeMessage realtimePacket = (RealtimeMessage) message;

								if (realtimePacket != null
										&& realtimePacket.getData() != null) {
									// Prices are copied only when loadStockInfo reports a match
									// for this stock's product; otherwise the packet leaves the
									// stock unchanged.
									if (realtimePacket.loadStockInfo(activity.stock
											.getProduct())) {
										activity.stock
												.setCurrentPrice(realtimePacket
														.getPriceChange());
										if (StringUtils.isIndex(activity.stock
												.getName())) {
											activity.stock
													.setPrevClose(realtimePacket
															.getBidAmount());
										}
										activity.stock.setPercentText(null);
									}
								}
							} else if (message instanceof StockSnapshot) {
								StockSnapshot snapshotPacket = (StockSnapshot) message;

								if (snapshotPacket != null
										&& snapshotPacket.getData() != null) {
									if (snapshotPacket.loadStockInfo(activity.stock
											.getProduct())) {
										activity.stock
												.setCurrentPrice(snapshotPacket
														.getPriceChange());
										activity.stock.setPercentText(null);
									}
								}
							} else if (message instanceof TradeDetail) {
								TradeDetail tradePacket = (TradeDetail) message;
								activity.handleTradeDetail(tradePacket);
							} else if (message instanceof TradeDetailReport) {
								TradeDetailReport tradePacket = (TradeDetailReport) message;
								activity.handleTradeDetailReport(tradePacket);
							}
						}
					}
				}
					break;
				// Standalone trade reports and trade details go to the same activity handlers as
				// those found inside a combined packet.
				case 1554: {
					TradeDetailReport tradePacket = new TradeDetailReport(
							response.getBody());
					activity.handleTradeDetailReport(tradePacket);
				}
					break;
				case 1539: {
					TradeDetail tradePacket = new TradeDetail(
							response.getBody());
					activity.handleTradeDetail(tradePacket);
				}
					break;
				default:
					break;
				}
			}
			activity.dismissProgressDialog();
		}
	}

}
