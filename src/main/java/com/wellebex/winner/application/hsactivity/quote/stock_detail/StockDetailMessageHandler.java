/*
 * Decodes network replies for the stock detail activity and applies them to its stock model and
 * views. Replies 651 and 652 are parsed as FundInfo and FundCompanyUpdate and only logged. A
 * combined reply (36862) holds several packets. MessageFactory turns each packet into a typed
 * message, which is matched against the activity's stock code, written into the stock's name,
 * previous close and price, and handed to the head view, detail view or bottom menu. The detail
 * view is redrawn once after all packets are handled.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.os.Message;

import com.wellebex.fund.request.FundCompanyUpdate;
import com.wellebex.fund.request.FundInfo;
import com.wellebex.protocol.message.quote.BaseMessage;
import com.wellebex.protocol.message.quote.CombinedPacket;
import com.wellebex.protocol.message.quote.IntradayMessage;
import com.wellebex.protocol.message.quote.LeadingIndexIntraday;
import com.wellebex.protocol.message.quote.RealtimeMessage;
import com.wellebex.protocol.message.quote.StockMinuteReport;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.quote.message.codec.MessageFactory;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

final class StockDetailMessageHandler extends ResponseHandler {

    final StockDetailActivity activity;

    StockDetailMessageHandler(StockDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFinished() {

    }

    @Override
    public final void onSuccess(Message message) {
        // Only ResponseMessage payloads are handled; anything else in obj is dropped without
        // notice.
        if (message.obj != null && (message.obj instanceof ResponseMessage)) {
            ResponseMessage responseMessage = (ResponseMessage) message.obj;
            switch (responseMessage.getFunctionId()) {
                case 651: {
                    FundInfo fe = new FundInfo(responseMessage.getData());
                    Logger2.log(fe.toString());
                }
                break;
                case 652: {
                    FundCompanyUpdate fu = new FundCompanyUpdate(responseMessage.getData());
                    Logger2.log("compare...." + fu.getContent());
                }
                break;
                case 36862: {
                    // combined packet: each entry is decoded and dispatched by its type
                    CombinedPacket cp = new CombinedPacket(responseMessage.getData());
                    // A combined packet with no data skips both the loop and the redraw.
                    if (cp.getData() != null) {
                        // getCount gives the number of sub-packets, and each index from 0 to count
                        // minus one is decoded on its own, so one packet's type does not affect
                        // how the next is read.
                        int size = cp.getCount();

                        // For example, a reply whose three packets are a QuoteView, a
                        // RealtimeMessage and an unrecognised type updates from the first two,
                        // skips the third, then redraws once.
                        for (int i = 0; i < size; i++) {
                            BaseMessage entryMessage = MessageFactory.create(cp.getPacket(i));
                            if (entryMessage instanceof QuoteView) {
                                QuoteView quoteView = (QuoteView) entryMessage;
                                if (quoteView != null && quoteView.getData() != null) {
                                    // When selectKey returns false for the displayed stock's code,
                                    // the stock fields, title, head view and bottom menu are left
                                    // unchanged for this packet.
                                    if (quoteView.selectKey(
                                            activity.stock.getProduct())) {
                                        activity.stock.setName(quoteView.getDescription());
                                        // Futures and settlement-type products take their previous
                                        // close from the prior settlement price; all other
                                        // products use the prior close.
                                        if (StringUtils.isFuturesType(activity.stock.getProductType())
                                                || StringUtils.isSettlementType(activity.stock.getProductType())) {
                                            activity.stock.setPrevClose(quoteView
                                                    .getPreSettle());
                                        } else {
                                            activity.stock.setPrevClose(quoteView.getPreClose());
                                        }
                                        if (StringUtils.isBond(activity.stock.getProductType()))
                                            activity.stock.setCurrentPrice(quoteView.getChangeValue());
                                        // The name is set on the stock first, so refreshTitle
                                        // shows the name carried by this quote.
                                        activity.refreshTitle();
                                        activity.headView.onQuoteUpdated(activity.stock, quoteView);
                                        activity.detailView.onDetailUpdate(quoteView);

                                        // Only futures set the trade service on the bottom menu.
                                        // Only product type 9729 passes the quote's trade unit to
                                        // both the detail view's period and the bottom menu's
                                        // position.
                                        if (StringUtils.isFuturesType(activity.stock.getProductType())) {
                                            activity.bottomMenu.setTradeService(quoteView);
                                        }
                                        if (9729 == activity.stock.getProductType()) {
                                            activity.detailView.setPeriod(quoteView.getTradeUnit());
                                            activity.bottomMenu.setPosition(quoteView.getTradeUnit());
                                        }
                                    }
                                    // The four-record reply (turnover indexes) is appended to the
                                    // detail view even when the code did not match the displayed stock.
                                    if (quoteView.getCount() == 4) {
                                        activity.detailView.updateIndex(quoteView);
                                    }
                                }
                            } else if (entryMessage instanceof IntradayMessage) {
                                // Intraday, leading-index and minute-report entries go straight to
                                // the detail view's onQuoteUpdate without any stock-code check.
                                activity.detailView.onQuoteUpdate((IntradayMessage) entryMessage);
                            }
                            else if (entryMessage instanceof LeadingIndexIntraday) {
                                activity.detailView.onQuoteUpdate((IntradayMessage) entryMessage);
                            }
                            else if (entryMessage instanceof RealtimeMessage) {
                                // Realtime entries update the current price, reset the stock's
                                // percent text to null and notify the head view through
                                // onFutureQuoteUpdated. Only futures also replace the previous
                                // close with the prior settlement.
                                RealtimeMessage realtimeMessage = (RealtimeMessage) entryMessage;
                                if (realtimeMessage != null && realtimeMessage.getData() != null) {
                                    // loadStockInfo must return true for the displayed stock's
                                    // code, otherwise the entry is skipped.
                                    if (realtimeMessage.loadStockInfo(activity.stock.getProduct())) {
                                        activity.stock.setCurrentPrice(
                                                realtimeMessage.getPriceChange());
                                        if (StringUtils.isFuturesType(activity.stock.getProductType())) {
                                            activity.stock.setPrevClose(realtimeMessage.getPrevSettlement());
                                        }
                                        activity.stock.setPercentText(null);
                                        activity.headView.onFutureQuoteUpdated(activity.stock, realtimeMessage);
                                        activity.detailView.onTradeUpdate(realtimeMessage);
                                    }

                                }
                            } else if (entryMessage instanceof StockSnapshot) {
                                // Snapshot entries follow the realtime path but never change the
                                // previous close.
                                StockSnapshot ss = (StockSnapshot) entryMessage;
                                if (ss != null && ss.getData() != null) {
                                    if (ss.loadStockInfo(activity.stock.getProduct())) {
                                        activity.stock.setCurrentPrice(
                                                ss.getPriceChange());
                                        activity.stock.setPercentText(null);
                                        activity.headView.onFutureQuoteUpdated(activity.stock, ss);
                                        activity.detailView.onTradeUpdate(ss);
                                    }

                                }
                            } else if (entryMessage instanceof StockMinuteReport) {
                                activity.detailView.onQuoteUpdate((IntradayMessage) entryMessage);
                            }
                        }
                        // A single postInvalidate after the loop covers every entry instead of one
                        // redraw per packet.
                        activity.detailView.postInvalidate();
                    }
                }
                break;

                default:
                    break;
            }
        }
    }
}
