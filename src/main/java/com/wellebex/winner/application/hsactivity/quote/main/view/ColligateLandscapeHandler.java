/*
 * Routes network responses for the landscape chart view by function id. Id 1539 carries
 * trade-detail records, which are narrowed to the shown product and posted to the trade-detail
 * layout. Id 36862 carries a combined packet: its sub-packets are decoded one by one and
 * dispatched by message type, either updating stockInfo directly or queuing a runnable on the
 * activity's UI thread. After every combined packet, the tab content is reset to fenshiLayout when
 * currentIndex is 1.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Message;

import com.wellebex.protocol.message.quote.BaseMessage;
import com.wellebex.protocol.message.quote.CombinedPacket;
import com.wellebex.protocol.message.quote.IntradayMessage;
import com.wellebex.protocol.message.quote.LeadingIndexIntraday;
import com.wellebex.protocol.message.quote.RealtimeMessage;
import com.wellebex.protocol.message.quote.StockMinuteReport;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.protocol.message.quote.TradeDetail;
import com.wellebex.quote.message.codec.MessageFactory;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

final class ColligateLandscapeHandler extends ResponseHandler {

    final ColligateLandscapeChartView view;

    ColligateLandscapeHandler(ColligateLandscapeChartView chartView) {
        this.view = chartView;
    }

    public final void onFinished() {
    }

    /**
     * Does nothing when obj is null or not a ResponseMessage, or when the function id is neither
     * of the two handled below.
     */
    public final void onSuccess(Message message) {
        if (message.obj != null) {
            if (message.obj instanceof ResponseMessage) {
                ResponseMessage responseMessage = (ResponseMessage) message.obj;
                switch (responseMessage.getFunctionId()) {
                    default:
                        break;

                    case 1539:
                        // Records are parsed from the raw data, and selectCode is called with the
                        // displayed product before the records are handed to the adapter.
                        TradeDetail tradedetail = new TradeDetail(responseMessage.getData());
                        // Skipped when the trade-detail layout does not exist yet or the response
                        // carried no data.
                        if (this.view.chengjiaomingxiLayout != null
                                && tradedetail.getData() != null) {
                            tradedetail.selectCode(this.view.stockInfo
                                    .getProduct());
                            ChengjiaomingxiLayout layout = this.view.chengjiaomingxiLayout;
                            // View.post queues the adapter swap on the layout's UI thread, where
                            // list adapter changes have to be made.
                            layout.post(new ChengjiaomingxiSetAdapterRunnable(layout, tradedetail, this.view.stockInfo));
                        }
                        break;
                    case 36862:
                        CombinedPacket combine = new CombinedPacket(responseMessage.getData());
                        if (combine.getData() != null) {
                            // Each sub-packet is decoded on its own through MessageFactory; any
                            // type not matched below is ignored.
                            int resultSize = combine.getCount();
                            for (int i = 0; i < resultSize; i++) {
                                BaseMessage msg = MessageFactory.create(combine.getPacket(i));
                                if (msg instanceof QuoteView) {
                                    QuoteView quoteView = (QuoteView) msg;
                                    if (quoteView != null) {
                                        if (quoteView.getData() != null) {
                                            // Only the entry matching the displayed product
                                            // updates stockInfo.
                                            if (quoteView.selectKey(this.view.stockInfo.getProduct())) {
                                                this.view.stockInfo.setName(quoteView.getDescription());
                                                // Products that are neither futures nor options
                                                // store the last price as their cost price. Futures
                                                // and options instead store the nominal value as
                                                // their previous close.
                                                if (!StringUtils.isFuturesType(
                                                        this.view.stockInfo.getProductType()) && !StringUtils.isOptionType(
                                                        this.view.stockInfo.getProductType())) {
                                                    this.view.stockInfo.setCostPrice(quoteView.getLastPrice());
                                                } else {
                                                    this.view.stockInfo.setPrevClose(quoteView.getNominalValue());
                                                }
                                                // Unlike the other branches, this one calls into the
                                                // view on the handler's own thread rather than
                                                // through runOnUiThread.
                                                this.view.onTradeData(quoteView);
                                                StockPosition stockPosition = this.view.stockInfo;
                                            }
                                            quoteView.getCount();
                                        }
                                    }
                                } else if (msg instanceof IntradayMessage) {
                                    // Intraday messages reach the view's onPushData through
                                    // runOnUiThread.
                                    this.view.activity.runOnUiThread(new ColligateTradeRunnable(this, msg));
                                } else if (msg instanceof LeadingIndexIntraday) {
                                    // LeadingIndexIntraday messages take the same onPushData path
                                    // through their own runnable.
                                    this.view.activity.runOnUiThread(new ColligateSecondRunnable(this, msg));
                                } else if (msg instanceof StockSnapshot) {
                                    StockSnapshot sshot = (StockSnapshot) msg;
                                    // Snapshots and realtime messages are applied only when
                                    // loadStockInfo succeeds for the displayed product.
                                    if (sshot != null && sshot.getData() != null && sshot.loadStockInfo(this.view.stockInfo.getProduct())) {
                                        this.view.activity.runOnUiThread(new QuoteRefreshTask(this, sshot));
                                    }
                                } else if (msg instanceof RealtimeMessage) {
                                    RealtimeMessage realtimeMessage = (RealtimeMessage) msg;
                                    if (realtimeMessage != null && realtimeMessage.getData() != null && realtimeMessage.loadStockInfo(this.view.stockInfo.getProduct())) {
                                        this.view.activity.runOnUiThread(new UnitRefreshTask(this, realtimeMessage));
                                    }
                                } else if (msg instanceof StockMinuteReport) {
                                    // Minute reports go to ItemSelectTask without a product check
                                    // here.
                                    this.view.activity.runOnUiThread(new ItemSelectTask(this, msg));
                                }
                            }
                        }
                        // Runs after every combined packet, including one whose data was null.
                        if (this.view.currentIndex == 1) {
                            this.view.mainTabView.setContent(this.view.fenshiLayout);
                        }
                        break;
                }
            }
        }
    }
}
