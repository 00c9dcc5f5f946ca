/*
 * Dispatches quote server replies, which arrive as Android Messages, to a FenshiMainView. An error
 * reply only shows its error text as a toast. A successful reply is routed by function id either
 * to single-series handling or to unpacking a combined packet. Results go to the inner fenshiView
 * as compare data and overlap price. They are also written into FenshiMainView's static ratio and
 * compare fields, chosen by which of the two codes currentQuote matches, and
 * IndexSwitchClickListener redraws from those fields.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.message.quote.BaseMessage;
import com.wellebex.protocol.message.quote.CombinedPacket;
import com.wellebex.protocol.message.quote.LeadingIndexIntraday;
import com.wellebex.protocol.message.quote.TickSeriesReport;
import com.wellebex.quote.message.codec.MessageFactory;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.winner.crash.StringUtils;

/**
 * Created with the no-argument Handler constructor, so messages run on the Looper of the thread
 * that builds it.
 */
final class FenshiDataHandler extends Handler {
    final FenshiMainView fenshiView;

    FenshiDataHandler(FenshiMainView view) {
        this.fenshiView = view;
    }

    @Override
    public final void handleMessage(Message message) {
        // Anything other than a ResponseMessage is ignored, including a null obj.
        if (message.obj != null && (message.obj instanceof ResponseMessage)) {
            ResponseMessage obj = (ResponseMessage) message.obj;
            // A non-zero error code ends processing. The toast is skipped when the error text is
            // null or empty.
            if (obj.getErrorCode() != 0) {
                String errorInfo = obj.getErrorInfo();
                if (errorInfo != null && errorInfo.length() > 0) {
                    StringUtils.showToast(errorInfo);
                }
            } else {
                // Function ids not listed here have no effect.
                switch (obj.getFunctionId()) {
                    // This case and the next decode the whole payload as one series and only draw
                    // it. Unlike the combined case, they ignore currentQuote and leave the static
                    // caches untouched.
                    case 769:
                        if (this.fenshiView.fenshiView != null) {
                            this.fenshiView.fenshiView.setCompareData(new TickSeriesReport(obj.getData()));
                            return;
                        }
                        return;
                    case 1794:
                        if (this.fenshiView.fenshiView != null) {
                            this.fenshiView.fenshiView.setCompareData(new LeadingIndexIntraday(obj.getData()));
                            return;
                        }
                        return;
                    case 36862:
                        // a combined packet carries several quote replies at once
                        CombinedPacket combined = new CombinedPacket(obj.getData());
                        // A null data buffer skips the whole packet.
                        if (combined.getData() != null) {
                            int count = combined.getCount();

                            // Each sub-packet is decoded by MessageFactory and handled by its
                            // runtime type; types other than the three below are ignored.
                            for (int index = 0; index < count; ++index) {
                                BaseMessage item = MessageFactory.create(combined.getPacket(index));
                                if (item instanceof QuoteView) {
                                    QuoteView quote = (QuoteView) item;
                                    // A quote is used only when an overlap index is chosen and the
                                    // quote's selectKey accepts it.
                                    if (this.fenshiView.currentQuote != null && quote.selectKey(this.fenshiView.currentQuote)) {
                                        float price = quote.getLastPrice();
                                        if (this.fenshiView.fenshiView != null) {
                                            this.fenshiView.fenshiView.setOverlapPrice(price);
                                        }

                                        // The last price is cached per index, ratioValue for
                                        // shangZhengCode and compareValue for shenZhengCode, so a
                                        // later switch back can show it at once.
                                        if (this.fenshiView.currentQuote.matches(FenshiMainView.shangZhengCode)) {
                                            FenshiMainView.ratioValue = price;
                                        } else if (this.fenshiView.currentQuote.matches(FenshiMainView.shenZhengCode)) {
                                            FenshiMainView.compareValue = price;
                                        }
                                    }
                                } else if (item instanceof TickSeriesReport) {
                                    TickSeriesReport report = (TickSeriesReport) item;
                                    // Like the quote branch, the series is drawn and cached only
                                    // while an overlap index is chosen.
                                    if (this.fenshiView.currentQuote != null && this.fenshiView.fenshiView != null) {
                                        this.fenshiView.fenshiView.setCompareData(report);
                                    }

                                    // The series is cached in ratioData or compareData under the
                                    // same code match. Nothing is cached when currentQuote is null
                                    // or matches neither code.
                                    if (this.fenshiView.currentQuote != null && this.fenshiView.currentQuote.matches(FenshiMainView.shangZhengCode)) {
                                        FenshiMainView.ratioData = report;
                                    } else if (this.fenshiView.currentQuote != null && this.fenshiView.currentQuote.matches(FenshiMainView.shenZhengCode)) {
                                        FenshiMainView.compareData = report;
                                    }
                                } else if (item instanceof LeadingIndexIntraday) {
                                    LeadingIndexIntraday intraday = (LeadingIndexIntraday) item;
                                    // Follows the same drawing and caching rule as the tick series
                                    // branch, for the leading-index intraday form.
                                    if (this.fenshiView.currentQuote != null && this.fenshiView.fenshiView != null) {
                                        this.fenshiView.fenshiView.setCompareData(intraday);
                                    }

                                    if (this.fenshiView.currentQuote != null && this.fenshiView.currentQuote.matches(FenshiMainView.shangZhengCode)) {
                                        FenshiMainView.ratioData = intraday;
                                    } else if (this.fenshiView.currentQuote != null && this.fenshiView.currentQuote.matches(FenshiMainView.shenZhengCode)) {
                                        FenshiMainView.compareData = intraday;
                                    }
                                }
                            }
                        }
                }
            }
        }

    }
}
