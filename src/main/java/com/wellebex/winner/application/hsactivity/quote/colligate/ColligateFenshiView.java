/*
 * Extends the intraday chart with a data source that switches between two kinds of report, plus a
 * redraw check for pushes. Setting a report records its point count in both reportCount and
 * shownCount. Pushes arrive through onPushData, which posts an update task unless history mode is
 * on. onDraw reapplies the current report to the chart whenever the two counts differ, and
 * onRefresh clears both reports and the counts. Quote callbacks keep the stock that text mode
 * draws.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.IntradayMessage;
import com.wellebex.protocol.message.quote.LeadingIndexIntraday;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.protocol.message.quote.StockIntraday;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.protocol.message.quote.TickSeriesReport;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;
import com.wellebex.winner.client.StockPosition;

/**
 * The intraday chart of the colligate screens: a FenshiView fed with the intraday trend (primary
 * report) or the leading-index series (secondary report), kept current by pushes. In TEXT mode it
 * shows only the latest price and change.
 */
public class ColligateFenshiView extends FenshiView implements ColligateDataCallback {

    /**
     * Chooses which report onDraw reapplies: primary for a TickSeriesReport, secondary for a
     * LeadingIndexIntraday.
     */
    boolean showPrimary = true;
    IntradayMessage primaryReport;
    IntradayMessage secondaryReport;
    int reportCount;
    /**
     * Point count last handed to the chart. After a refresh, -1 differs from the reset reportCount
     * of 0, so the next draw runs the check once and settles it at 0.
     */
    private int shownCount = -1;
    private SecurityKey security;
    private StockPosition stock;
    /**
     * When set, pushes are dropped so that a past day on screen is not overwritten.
     */
    private boolean historyMode;
    private FenshiDisplayMode displayMode = FenshiDisplayMode.CHART;
    private Paint textPaint;

    public ColligateFenshiView(Context context) {
        super(context);
    }

    public ColligateFenshiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setStockInfo(StockPosition stock) {
        this.stock = stock;
        // A stock without a product keeps the previous security and quote, though the stock field
        // itself is still replaced.
        if (stock != null && stock.getProduct() != null) {
            this.security = stock.getProduct();
            setQuote(stock);
        }
    }

    public final void setIntradayTrend(TickSeriesReport report, SecurityKey key) {
        this.security = key;
        this.primaryReport = report;
        this.showPrimary = true;
        // The count is taken before setTrendData and copied to shownCount afterwards, so the next
        // onDraw sees no change and does not reapply the same report.
        this.reportCount = report.getCount();
        setTrendData(report, key);
        this.shownCount = this.reportCount;
    }

    public final void setHistoryTrend(LeadingIndexIntraday report, SecurityKey key) {
        this.security = key;
        this.secondaryReport = report;
        this.showPrimary = false;
        this.reportCount = report.getCount();
        setOptionData(report, key);
        this.shownCount = this.reportCount;
    }

    /**
     * Shows one day of history; while updating is set, pushes may still extend it.
     */
    public final void setIntradayData(StockIntraday data, SecurityKey key, boolean updating) {
        this.security = key;
        // Passing updating as false shields the view from pushes; passing true lets them through.
        this.historyMode = !updating;
        setOverrideData(data, key);
    }

    public final void enableHistoryMode() {
        this.historyMode = true;
    }

    public final void onPushData(PushDataMessage push, SecurityKey key) {
        if (historyMode) {
            return;
        }
        // The update is posted to the view instead of applied here, so pushes from other threads
        // reach the chart on the UI thread.
        post(new ColligateFenshiUpdateTask(this, push, key));
    }

    /**
     * The home index widgets hand in the index's series or its pushes under this one name.
     */
    public final void updateQuote(TickSeriesReport report, SecurityKey key) {
        setIntradayTrend(report, key);
    }

    public final void updateQuote(LeadingIndexIntraday report, SecurityKey key) {
        setHistoryTrend(report, key);
    }

    public final void updateQuote(PushDataMessage push, SecurityKey key) {
        onPushData(push, key);
    }

    public final void setDisplayMode(FenshiDisplayMode mode) {
        this.displayMode = mode;
    }

    public final void initialize() {
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 14);
    }

    public final void refreshLayout() {
        requestLayout();
        invalidate();
    }

    @Override
    public final void onQuoteUpdated(StockPosition stockPosition, QuoteView quoteView) {
        setStockInfo(stockPosition);
        postInvalidate();
    }

    @Override
    public final void onFutureQuoteUpdated(StockPosition stockPosition, StockSnapshot snapshot) {
        setStockInfo(stockPosition);
        postInvalidate();
    }

    @Override
    public final void onStockChanged(StockPosition stockPosition) {
        setStockInfo(stockPosition);
    }

    @Override
    public final void onRefresh() {
        this.primaryReport = null;
        this.secondaryReport = null;
        this.reportCount = 0;
        this.shownCount = -1;
        setOverrideData(null, null);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Text mode skips the chart entirely, including the report check.
        if (displayMode == FenshiDisplayMode.TEXT) {
            drawText(canvas);
            return;
        }
        // A push changed the report in place; the chart takes the new point count from it.
        if (security != null && reportCount != shownCount) {
            if (showPrimary && primaryReport instanceof TickSeriesReport) {
                setTrendData((TickSeriesReport) primaryReport, security);
            } else if (!showPrimary && secondaryReport instanceof LeadingIndexIntraday) {
                setOptionData((LeadingIndexIntraday) secondaryReport, security);
            }
            // Recorded even when neither report matched, so a missing report is not retried on
            // every frame.
            shownCount = reportCount;
        }
        super.onDraw(canvas);
    }

    private void drawText(Canvas canvas) {
        // The paint is created lazily if initialize was not called first.
        if (textPaint == null) {
            initialize();
        }
        if (stock == null) {
            return;
        }
        // A zero current price counts as no change and is drawn in the neutral colour, whatever
        // the stored profit.
        float profit = stock.getCurrentPrice() == 0.0F ? 0.0F : stock.getProfit();
        textPaint.setColor(profit > 0 ? 0xFFE52222 : profit < 0 ? 0xFF00A854 : 0xFF888888);
        // Lines are 1.4 text sizes apart. At 14 sp on a scaled density of 2.0 the size is 28 px,
        // so the first baseline is at 39.2 px and the second at 78.4 px.
        float line = textPaint.getTextSize() * 1.4F;
        canvas.drawText(stock.getCurrentText(), getPaddingLeft(), line, textPaint);
        canvas.drawText(stock.getProfitText() + "  " + stock.getPercentText(), getPaddingLeft(), line * 2, textPaint);
    }
}
