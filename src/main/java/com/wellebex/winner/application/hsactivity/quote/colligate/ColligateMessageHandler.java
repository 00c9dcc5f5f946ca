/*
 * Handler that receives network responses for the colligate activity and routes them by function
 * id. Leading-index and tick-series responses go to the activity's static apply helpers, and a
 * trade detail is bound to the transaction view. A combined packet is split into messages that
 * update the shared stock and the panels. Name, cost price, previous close and current price are
 * written into the activity's stock before the panels are called. The progress dialog is dismissed
 * as soon as a ResponseMessage arrives, and again after combined or trade-detail handling.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.message.quote.BaseMessage;
import com.wellebex.protocol.message.quote.CombinedPacket;
import com.wellebex.protocol.message.quote.LeadingIndexIntraday;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.protocol.message.quote.TickSeriesReport;
import com.wellebex.protocol.message.quote.TradeDetail;
import com.wellebex.quote.message.codec.MessageFactory;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.winner.crash.StringUtils;

final class ColligateMessageHandler extends Handler {
    final ColligateActivity activity;

    ColligateMessageHandler(final ColligateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message message) {
        // Only ResponseMessage objects are handled; anything else, including a message with no
        // object, returns before the progress dialog is dismissed.
        if (message.obj == null) {
            return;
        }
        if (!(message.obj instanceof ResponseMessage)) {
            return;
        }
        this.activity.dismissProgressDialog();
        final ResponseMessage response = (ResponseMessage) message.obj;
        // A non-zero error code ends handling after an optional toast, so no panel is updated for
        // a failed request.
        if (response.getErrorCode() != 0) {
            // The null test runs before trim(), so a null error text is skipped rather than
            // throwing here.
            final String errorInfo = response.getErrorInfo();
            if (errorInfo != null && errorInfo.trim().length() > 0) {
                StringUtils.showToast(errorInfo.trim());
            }
            return;
        }

        switch(response.getFunctionId()) {
        case 0x702:
            final LeadingIndexIntraday leadingIndexITG = new LeadingIndexIntraday(response.getBody());
            ColligateActivity.applyLeadingIndex(activity, leadingIndexITG);
            break;
        case 0x301:
            final TickSeriesReport reporter = new TickSeriesReport(response.getBody());
            ColligateActivity.applyTickSeries(activity, reporter);
            break;
        case 0x8FFE:
            // Combined packet: each contained message is dispatched, the collected snapshot is applied afterwards
            final CombinedPacket packet = new CombinedPacket(response.getBody());
            // A packet with no data is skipped but still reaches the dialog dismissal after this
            // block.
            if (packet.getData() != null) {
                final int count = packet.getCount();
                StockSnapshot stockSnapshot = null;
                for (int index = 0; index < count; ++index) {
                    // Each sub-packet is decoded by the factory and tested by type in order:
                    // QuoteView, TickSeriesReport, LeadingIndexIntraday, then StockSnapshot.
                    final BaseMessage msg = MessageFactory.create(packet.getPacket(index));
                    if (msg instanceof QuoteView) {
                        final QuoteView mQuoteView = (QuoteView)msg;
                        // Quote views without data are skipped.
                        if ((mQuoteView == null) || (mQuoteView.getData() == null)) {
                            continue;
                        }

                        // Only the entry for the activity's own product updates the stock and the
                        // panels, and the head is updated only while needsRefresh is set.
                        if (mQuoteView.selectKey(this.activity.stock.getProduct())) {
                            this.activity.stock.setName(mQuoteView.getDescription());
                            // Cost price takes the view's last price here, and the update tasks
                            // use it as the reference for coloring prices.
                            this.activity.stock.setCostPrice(mQuoteView.getLastPrice());
                            // the five-level table (PriceInfoUpdater) and the tick series' percent read the previous close, as StockDetailMessageHandler sets it
                            this.activity.stock.setPrevClose(StringUtils.isSettlementType(this.activity.stock.getProductType()) ? mQuoteView.getPreSettle() : mQuoteView.getPreClose());
                            this.activity.refreshTitle();

                            if (this.activity.needsRefresh) {
                                this.activity.headView.onQuoteUpdated(this.activity.stock, mQuoteView);
                            }

                            this.activity.fenshiView.onQuoteUpdated(this.activity.stock, mQuoteView);
                            this.activity.detailView.onQuoteUpdated(this.activity.stock, mQuoteView);
                            // future and index layouts have no rightView
                            if (this.activity.rightView != null)
                                this.activity.rightView.onQuoteUpdated(this.activity.stock, mQuoteView);
                            continue;
                        }

                        // An entry for another product is passed on only to an index-layout detail
                        // panel; other layouts ignore it.
                        if (this.activity.detailView instanceof ColligateIndexDetailDownView)
                            this.activity.detailView.onQuoteUpdated(this.activity.stock, mQuoteView);
                        continue;
                    }
                    if (msg instanceof TickSeriesReport) {
                        final TickSeriesReport reporter_tmp = (TickSeriesReport)msg;
                        ColligateActivity.applyTickSeries(this.activity, reporter_tmp);

                        // A tick series that is also a snapshot is kept only while no snapshot
                        // with data is held, whereas a plain snapshot at the end of the chain
                        // always replaces the held one.
                        if ((!(msg instanceof StockSnapshot)) || ((stockSnapshot != null) && (stockSnapshot.getData() != null))) {
                            continue;
                        }
                        stockSnapshot = (StockSnapshot)msg;
                        continue;
                    }
                    if (msg instanceof LeadingIndexIntraday) {
                        final LeadingIndexIntraday leadingIndexITG_tmp = (LeadingIndexIntraday)msg;
                        ColligateActivity.applyLeadingIndex(this.activity, leadingIndexITG_tmp);

                        // The same rule as for tick series decides whether this message becomes
                        // the held snapshot.
                        if ((!(msg instanceof StockSnapshot)) || ((stockSnapshot != null) && (stockSnapshot.getData() != null))) {
                            continue;
                        }
                        stockSnapshot = (StockSnapshot)msg;
                    } else if (msg instanceof StockSnapshot) {
                        stockSnapshot = (StockSnapshot)msg;
                    }
                }

                // After the loop, the held snapshot, if it has data and a record for the product,
                // sets the current price and clears the percent text. It is then fed to each
                // panel, with the head again gated by needsRefresh.
                if ((stockSnapshot != null) && (stockSnapshot.getData() != null) &&
                        stockSnapshot.loadStockInfo(this.activity.stock.getProduct())) {
                    this.activity.stock.setCurrentPrice(stockSnapshot.getLastPrice());
                    this.activity.stock.setPercentText(null);

                    if (this.activity.needsRefresh) {
                        this.activity.headView.onFutureQuoteUpdated(this.activity.stock, stockSnapshot);
                    }

                    this.activity.detailView.onFutureQuoteUpdated(this.activity.stock, stockSnapshot);
                    if (this.activity.rightView != null)
                        this.activity.rightView.onFutureQuoteUpdated(this.activity.stock, stockSnapshot);
                    this.activity.fenshiView.onFutureQuoteUpdated(this.activity.stock, stockSnapshot);
                    // The five-price panel may be absent for this layout, so it is null-checked.
                    if (this.activity.fivePriceView != null)
                        this.activity.fivePriceView.onFutureQuoteUpdated(this.activity.stock, stockSnapshot);
                }
            }
            // The dialog is dismissed again here, which also covers a packet without data.
            this.activity.dismissProgressDialog();
            break;
        case 0x603:
            final TradeDetail detail = new TradeDetail(response.getBody());
            // A trade detail needs both a transaction view and data; otherwise the case ends
            // without dismissing the dialog a second time.
            if ((this.activity.transactionView == null) || (detail.getData() == null)) {
                break;
            }
            // The detail selects the product before it is posted, and postInvalidate lets the
            // redraw be requested from this handler's thread.
            detail.selectCode(this.activity.stock.getProduct());
            this.activity.transactionView.bindStock(this.activity.stock);
            this.activity.transactionView.postTickData(detail, this.activity.stock.getProduct(), false);
            this.activity.transactionView.postInvalidate();
            this.activity.dismissProgressDialog();
            break;
        default:
            break;
        }
    }
}
