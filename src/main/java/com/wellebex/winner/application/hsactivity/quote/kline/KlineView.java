/*
 * Keeps the decoded bars of a KlineIndicators in days, oldest first, and on each onDraw draws a
 * price area with candles and three moving averages, and below it a sub-chart computed from the
 * same bars. Which bars are drawn follows from startIndex and visibleCount, and selectedOffset
 * picks a bar relative to the first one drawn. setData, setAdjustType, setEventSource and
 * setDetailList each run applyAdjustType and then loadDays, because loadDays copies the bars out
 * of data and must see the adjustment. Touches and keys change startIndex through scrollBars,
 * which calls the load listener when a scroll passes the oldest bar.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.daydata.DayData;
import com.wellebex.daydata.DayDataSet;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.protocol.message.quote.ExRightsMessage;
import com.wellebex.protocol.message.quote.KlineIndicators;
import com.wellebex.protocol.message.quote.StockIntraday;
import com.wellebex.sdk.comm.protocol.message.quote.detail.DetailListMessage;
import com.wellebex.winner.application.hsactivity.base.callback.OnLoadListener;
import com.wellebex.winner.application.hsactivity.quote.base.items.KlineSetDialog;
import com.wellebex.winner.application.hsactivity.quote.base.items.TrendHistoryDialog;
import com.wellebex.winner.application.hsactivity.quote.main.view.BaseTouchDrawer;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeConnection;

import java.util.ArrayList;
import java.util.List;

/**
 * K-line chart: candles with MA5/MA10/MA20 over the visible bars, and below them either the
 * volume bars or one indicator (codes: 0 MACD, 1 RSI, 2 WR, 3 KDJ, 4 PSY, 5 BIAS, 6 BOLL, 7 DMA,
 * 9 VR, 10 OBV, 12 VOL, 13 CCI; the others show volume), all worked out from the decoded bars. A
 * tap selects the bar under it, a drag scrolls, and reaching the oldest bar asks for more.
 */
public class KlineView extends View {

	/**
	 * The index is the indicator code: drawSubChart reads INDICATOR_NAMES[indicatorType], so a
	 * code must stay below 14, and indicatorIndex maps a name back to its code.
	 */
	private static final String[] INDICATOR_NAMES = { "MACD", "RSI", "WR", "KDJ", "PSY", "BIAS",
			"BOLL", "DMA", "ASI", "VR", "OBV", "DMI", "VOL", "CCI" };
	/**
	 * Colours of the first, second and third line of a chart; drawSubChart cycles through them
	 * with k % 3.
	 */
	private static final int[] LINE_COLORS = { 0xFFFF9900, 0xFF3399FF, 0xFFCC33CC };
	private static final int UP_COLOR = 0xFFE52222;
	private static final int DOWN_COLOR = 0xFF00A854;

	KlineIndicators data;
	/**
	 * Prices are stored as integers scaled by precision, so 12.34 with precision 1000 is held as
	 * 12340.
	 */
	private List<DayData> days = new ArrayList<DayData>();
	/**
	 * Divides stored prices into real ones; replaced by data.getPrecision() whenever bars are
	 * loaded.
	 */
	private float precision = 1000f;
	private StockPosition stock;
	private int period;

	/** Number of newest bars scrolled out of view on the right; 0 shows the newest bar. */
	int startIndex;
	/** 0 when nothing is selected, else the selected bar's position among the visible bars plus 1. */
	int selectedOffset;
	/**
	 * downX is compared with later move events to tell a drag from a tap.
	 */
	float downX;
	float downY;

	/**
	 * Number of bar slots across the chart; zooming keeps it between 10 and 240.
	 */
	private int visibleCount = 40;
	private boolean showVolume = true;
	private int indicatorType = 0;
	private boolean showSideBorders;
	private boolean paused;
	/**
	 * In MODE_TWO, with an overlay set, every touch goes to the overlay drawer instead of the
	 * chart.
	 */
	private int displayMode = KlineDisplayMode.MODE_ONE;

	private ViewGroup buttonLayout;
	private OnLoadListener loadListener;
	private KlineToggleCallback selectionListener;
	private Handler messageHandler;
	private Handler dataHandler;
	/**
	 * Given to the settings dialog as its index handler.
	 */
	private final Handler typeHandler = new KlineViewTypeHandler(this);

	private ExRightsMessage eventSource;
	private DetailListMessage detailList;
	private StockIntraday detailRequest;
	private TrendHistoryDialog detailDialog;
	/**
	 * Index into days of the day open in the intraday dialog; -1 until one is opened.
	 */
	private int detailIndex = -1;
	private BaseTouchDrawer overlay;
	/** 0 forward adjusted, 1 backward adjusted, 3 unadjusted bars. */
	private int adjustType = 0;

	private final Paint paint = new Paint();
	/**
	 * Layout of the last onDraw, which touch handling reads; before the first draw barWidth is 0,
	 * so offsetAt returns 0 and drags do not scroll.
	 */
	private float chartLeft, chartTop, chartRight, chartBottom, subTop, subBottom, barWidth;
	/**
	 * X of the last scroll step, so a drag's partial bars carry over to the next move.
	 */
	private float lastMoveX;
	/**
	 * Set once a move passes one bar width, so the release that ends a drag does not act as a tap.
	 */
	private boolean dragging;

	public KlineView(Context context) {
		super(context);
		init();
	}

	public KlineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		paint.setAntiAlias(true);
		paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 10);
		setClickable(true);
	}

	// ---- data ----

	public final void setPeriod(int period) {
		// A new period starts at the newest bar with nothing selected.
		this.period = period;
		this.startIndex = 0;
		this.selectedOffset = 0;
	}

	/**
	 * With loadMore the new bars are older ones and are put in front of the bars shown.
	 */
	public final void setData(KlineIndicators indicators, Handler handler, boolean loadMore) {
		this.dataHandler = handler;
		// Only a different object is merged; when mergeWith fails, the new data replaces the old
		// one but startIndex is kept.
		if (loadMore && this.data != null && indicators != this.data) {
			if (!this.data.mergeWith(indicators)) {
				this.data = indicators;
			}
		} else {
			this.data = indicators;
			// A fresh load goes back to the newest bar.
			this.startIndex = 0;
		}
		// loadDays copies the bars, so the adjustment has to be applied to data first.
		applyAdjustType();
		loadDays();
		// Message 9998 is sent only when the newest bar is in view, so a loadMore that leaves the
		// user scrolled back sends nothing.
		if (handler != null && startIndex == 0) {
			handler.sendEmptyMessage(9998);
		}
		postInvalidate();
	}

	private void loadDays() {
		days = new ArrayList<DayData>();
		// Data of any other type leaves days empty, and precision keeps its last value.
		if (data != null && data.getData() instanceof DayDataSet) {
			days.addAll(((DayDataSet) data.getData()).getDays());
			precision = data.getPrecision();
		}
	}

	public final void setAdjustType(int type) {
		this.adjustType = type;
		if (data != null) {
			applyAdjustType();
			loadDays();
			postInvalidate();
		}
	}

	private void applyAdjustType() {
		// Type 3 reloads the bars. Type 1 uses the back adjustment of eventSource, else of
		// detailList, and any other type uses the forward methods with the same preference; with
		// neither source, data is left as it is.
		if (adjustType == 3) {
			data.reload();
		} else if (adjustType == 1) {
			if (eventSource != null)
				data.applyBackAdjustment(eventSource);
			else if (detailList != null)
				data.applyBackRights(detailList);
		} else if (eventSource != null) {
			data.applyAdjustment(eventSource);
		} else if (detailList != null) {
			data.applyRights(detailList);
		}
	}

	public final void setStock(StockPosition stock) {
		this.stock = stock;
	}

	/**
	 * The newest bar follows the live quote: its current price, which the quote screens read by
	 * getAveragePrice (getLastPrice is the previous close they compare with).
	 */
	public final void updateQuote(StockPosition stock, QuoteView quote) {
		this.stock = stock;
		// the quote's last price is its getAveragePrice (getLastPrice is the previous close)
		if (quote != null && !days.isEmpty() && quote.getAveragePrice() > 0) {
			DayData last = days.get(days.size() - 1);
			int price = (int) (quote.getAveragePrice() * precision);
			last.setClose(price);
			if (price > last.getHigh())
				last.setHigh(price);
			if (last.getLow() == 0 || price < last.getLow())
				last.setLow(price);
		}
		// While paused the bar is still updated but not redrawn.
		if (!paused)
			postInvalidate();
	}

	public final void setPaused(boolean paused) {
		this.paused = paused;
	}

	public final void setEventSource(ExRightsMessage message) {
		this.eventSource = message;
		if (data != null && message != null) {
			applyAdjustType();
			loadDays();
			postInvalidate();
		}
	}

	public final void setDetailList(DetailListMessage message) {
		this.detailList = message;
		// detailList takes effect at once only when no eventSource is set, matching the preference
		// in applyAdjustType.
		if (data != null && message != null && eventSource == null) {
			applyAdjustType();
			loadDays();
			postInvalidate();
		}
	}

	public final boolean hasEventSource() {
		return eventSource != null;
	}

	public final boolean hasSecondaryEventSource() {
		return detailList != null;
	}

	public final void setDetailRequest(StockIntraday intraday) {
		this.detailRequest = intraday;
		// The new ticks are passed on only to a dialog that is showing.
		if (detailDialog != null && detailDialog.isShowing()) {
			detailDialog.updateTrend(intraday);
		}
	}

	public final boolean isIntradayShown() {
		return detailDialog != null && detailDialog.isShowing();
	}

	// ---- settings ----

	public final void setLayout(ViewGroup layout) {
		this.buttonLayout = layout;
	}

	public final void setLoadListener(OnLoadListener listener) {
		this.loadListener = listener;
	}

	public final void setSelectionListener(KlineToggleCallback listener) {
		this.selectionListener = listener;
	}

	public final void setMessageHandler(Handler handler) {
		this.messageHandler = handler;
	}

	public final void setShowVolume(boolean showVolume) {
		this.showVolume = showVolume;
		postInvalidate();
	}

	public final void setIndicatorType(int type) {
		this.indicatorType = type;
		postInvalidate();
	}

	public final void selectIndicator(int type) {
		// Code 12 turns volume on and any other code turns it off, whereas setIndicatorType leaves
		// showVolume as it is.
		this.showVolume = type == 12;
		this.indicatorType = type;
		postInvalidate();
	}

	public final void setShowSideBorders(boolean show) {
		this.showSideBorders = show;
	}

	public final void setDisplayMode(int mode) {
		this.displayMode = mode;
	}

	public final void setOverlay(BaseTouchDrawer drawer) {
		this.overlay = drawer;
	}

	public final void clearDrawing() {
		if (overlay != null) {
			overlay.reset();
			invalidate();
		}
	}

	/**
	 * Re-reads the indicator periods the settings dialog saved and recomputes the indicators.
	 */
	public final void loadIndicatorSettings() {
		if (data != null) {
			data.markForceRecalc();
			data.recalculate();
		}
	}

	public final void showSettingsDialog() {
		KlineSetDialog dialog = new KlineSetDialog(getContext());
		dialog.setIndexHandler(typeHandler);
		dialog.setResultHandler(messageHandler);
		dialog.show();
	}

	/**
	 * 0 zooms in and 1 out around the given bar, 2 opens the day given as yyyymmdd.
	 */
	public final void handleIndicatorAction(int action, int value) {
		if (action == 2) {
			// A day without a bar gives a negative index and opens nothing.
			int index = findDateIndex(value);
			if (index >= 0)
				showDetailDialog(index);
			return;
		}
		// Zooming in shows two thirds as many bars and zooming out three halves, in integer
		// division: 40 becomes 26 or 60.
		if (action == 0)
			visibleCount = Math.max(10, visibleCount * 2 / 3);
		else if (action == 1)
			visibleCount = Math.min(240, visibleCount * 3 / 2);
		// A larger visibleCount can leave startIndex beyond the oldest bar, so it is clamped.
		clampStart();
		postInvalidate();
	}

	// ---- selection and dates ----

	public final boolean hasSelection() {
		return selectedOffset != 0;
	}

	public final void resetSelection() {
		selectedOffset = 0;
		if (selectionListener != null)
			selectionListener.onToggle(false);
		postInvalidate();
	}

	public final void refresh() {
		if (selectionListener != null)
			selectionListener.onToggle(hasSelection());
		invalidate();
	}

	final boolean isNearTouch(float x, float y) {
		if (!hasSelection())
			return false;
		// Offset 1 is the first drawn bar, so its centre lies half a bar right of chartLeft; a
		// touch within two bar widths of that centre counts as near.
		float lineX = chartLeft + (selectedOffset - 0.5f) * barWidth;
		return Math.abs(x - lineX) <= barWidth * 2;
	}

	/**
	 * Key 20 scrolls half a screen to older bars, key 19 back to newer ones.
	 */
	final void moveByKey(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN)
			scrollBars(visibleCount / 2);
		else if (keyCode == KeyEvent.KEYCODE_DPAD_UP)
			scrollBars(-visibleCount / 2);
	}

	public final long getSelectedDate() {
		int index = selectedIndex();
		// Without a selection the newest bar's date is returned, and with no bars 0.
		if (index < 0 && !days.isEmpty())
			index = days.size() - 1;
		return index < 0 ? 0 : days.get(index).getDateInt();
	}

	/**
	 * The index of the bar of that yyyymmdd day; -1 before the first bar, -2 after the last one,
	 * -3 for a day without a bar.
	 */
	public final int findDateIndex(int date) {
		// The range checks look only at the first and last bars, so they rely on days being in
		// date order, oldest first.
		if (days.isEmpty() || date < days.get(0).getDateInt())
			return -1;
		if (date > days.get(days.size() - 1).getDateInt())
			return -2;
		for (int i = 0; i < days.size(); i++) {
			if (days.get(i).getDateInt() == date)
				return i;
		}
		return -3;
	}

	/**
	 * Opens the intraday chart of the bar at index and asks for that day's ticks.
	 */
	public final void showDetailDialog(int index) {
		// Does nothing without a stock or for an index outside days.
		if (index < 0 || index >= days.size() || stock == null)
			return;
		detailIndex = index;
		if (detailDialog == null) {
			detailDialog = new TrendHistoryDialog(getContext());
			// The dialog is created once and reused; replies go to messageHandler when it is set,
			// else to the data handler.
			detailDialog.setHandler(messageHandler != null ? messageHandler : dataHandler);
		}
		detailDialog.setData(stock);
		// The bar's yyyymmdd date goes both to the dialog and to the tick request.
		long date = days.get(index).getDateInt();
		detailDialog.setSelectedDate(date);
		if (!detailDialog.isShowing())
			detailDialog.show();
		StockIntraday request = new StockIntraday();
		request.setStockInfo(stock.getProduct());
		request.setTimestamp(date);
		TradeConnection.sendOverConnection(request, messageHandler != null ? messageHandler : dataHandler);
	}

	/**
	 * Moves the day shown in the intraday dialog by n bars.
	 */
	public final void jumpToDate(int n) {
		if (detailIndex < 0)
			detailIndex = days.size() - 1;
		// Clamped to the bars held, so a jump past either end stays on the oldest or newest day.
		int index = Math.max(0, Math.min(days.size() - 1, detailIndex + n));
		showDetailDialog(index);
	}

	static boolean isInChart(KlineView view, float x, float y) {
		// The area runs from the top of the price chart to the bottom of the sub-chart and
		// excludes the price label margin.
		return x >= view.chartLeft && x <= view.chartRight && y >= view.chartTop && y <= view.subBottom;
	}

	static int offsetAt(KlineView view, float x) {
		// Bars actually drawn, fewer than visibleCount when startIndex leaves fewer bars.
		int shown = Math.min(view.visibleCount, view.days.size() - view.startIndex);
		if (view.barWidth <= 0 || shown <= 0)
			return 0;
		// The offset counts from 1 and is clamped to the drawn bars: with barWidth 10, x 35 past
		// chartLeft gives 3 + 1 = 4.
		int offset = (int) ((x - view.chartLeft) / view.barWidth) + 1;
		return Math.max(1, Math.min(shown, offset));
	}

	static int indicatorIndex(String name) {
		for (int i = 0; i < INDICATOR_NAMES.length; i++) {
			if (INDICATOR_NAMES[i].equalsIgnoreCase(name))
				return i;
		}
		// An unknown name falls back to code 0.
		return 0;
	}

	// ---- touch ----

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (overlay != null && displayMode == KlineDisplayMode.MODE_TWO) {
			return overlay.onTouchEvent(event);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			lastMoveX = downX;
			dragging = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			// With a selection, a move drags the crosshair to the bar under the finger instead of
			// scrolling.
			if (hasSelection()) {
				selectedOffset = offsetAt(this, event.getX());
				invalidate();
			} else if (Math.abs(event.getX() - downX) > barWidth && barWidth > 0) {
				dragging = true;
				int bars = (int) ((event.getX() - lastMoveX) / barWidth);
				if (bars != 0) {
					lastMoveX = event.getX();
					scrollBars(bars);
				}
			}
			return true;
		case MotionEvent.ACTION_UP:
			// A release without a drag is handled by KlineViewTouchRunnable, posted so that it
			// runs after this event is done.
			if (!dragging)
				post(new KlineViewTouchRunnable(this));
			return true;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Positive moves to older bars; at the oldest bar more bars are asked for.
	 */
	private void scrollBars(int bars) {
		startIndex += bars;
		// The check runs before clamping, and the listener gets the current bar count: with 100
		// bars and 40 shown, a startIndex of 61 passes the limit of 60 and asks for more.
		if (startIndex > days.size() - visibleCount && loadListener != null && bars > 0) {
			loadListener.onLoad(days.size());
		}
		clampStart();
		invalidate();
	}

	private void clampStart() {
		// Keeps startIndex between 0 and days.size() - visibleCount; with fewer bars than
		// visibleCount it stays 0.
		int max = Math.max(0, days.size() - visibleCount);
		if (startIndex > max)
			startIndex = max;
		if (startIndex < 0)
			startIndex = 0;
	}

	private int firstVisible() {
		// With 100 bars, startIndex 10 and 40 shown, drawing starts at bar 50 and ends at bar 89.
		return Math.max(0, days.size() - startIndex - visibleCount);
	}

	private int selectedIndex() {
		// Turns the 1-based offset into an index into days: offset 3 with first bar 50 is index
		// 52.
		return selectedOffset == 0 ? -1 : firstVisible() + selectedOffset - 1;
	}

	// ---- drawing ----

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float textHeight = paint.getTextSize() + 4;
		// the price labels stand left of the candles, in a margin as wide as the widest high
		float labelWidth = 0;
		for (DayData d : days)
			labelWidth = Math.max(labelWidth, paint.measureText(format(d.getHigh() / precision)) + 4);
		chartLeft = (showSideBorders ? 4 : 0) + labelWidth;
		chartRight = getWidth() - (showSideBorders ? 4 : 0);
		chartTop = textHeight;
		// The height left after three text lines goes 68% to the price area; the sub-chart gets
		// the rest, less the two text lines of gap under the price area.
		float total = getHeight() - textHeight * 3;
		chartBottom = chartTop + total * 0.68f;
		subTop = chartBottom + textHeight * 2;
		subBottom = getHeight() - 2;
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.GRAY);
		canvas.drawRect(chartLeft, chartTop, chartRight - 1, chartBottom, paint);
		canvas.drawRect(chartLeft, subTop, chartRight - 1, subBottom, paint);
		if (days.isEmpty()) {
			if (overlay != null)
				drawOverlay(canvas);
			return;
		}
		int first = firstVisible();
		int last = Math.min(days.size(), first + visibleCount);
		// barWidth follows visibleCount even when fewer bars are drawn, so bars keep their width
		// and start at the left edge.
		barWidth = (chartRight - chartLeft) / visibleCount;

		// close covers every bar, not just the drawn ones, because the averages and indicators
		// need earlier values.
		float[] close = new float[days.size()];
		for (int i = 0; i < days.size(); i++)
			close[i] = days.get(i).getClose() / precision;
		float max = 0, min = Float.MAX_VALUE;
		for (int i = first; i < last; i++) {
			max = Math.max(max, days.get(i).getHigh() / precision);
			min = Math.min(min, days.get(i).getLow() / precision);
		}
		// The averages join the price range only where positive, so the drawn lines fit inside the
		// price area.
		float[][] mas = { average(close, 5), average(close, 10), average(close, 20) };
		for (float[] ma : mas)
			for (int i = first; i < last; i++)
				if (ma[i] > 0) {
					max = Math.max(max, ma[i]);
					min = Math.min(min, ma[i]);
				}
		// A flat range, such as one bar with high equal to low, is widened by 1 so that priceY
		// does not divide by zero.
		if (max <= min)
			max = min + 1;

		// candles
		paint.setStyle(Paint.Style.FILL);
		for (int i = first; i < last; i++) {
			DayData d = days.get(i);
			float x = chartLeft + (i - first) * barWidth;
			float cx = x + barWidth / 2;
			float open = d.getOpen() / precision;
			// Close at or above open takes UP_COLOR, and the body is at least one pixel tall so
			// that a bar with open equal to close stays visible.
			paint.setColor(close[i] >= open ? UP_COLOR : DOWN_COLOR);
			canvas.drawLine(cx, priceY(d.getHigh() / precision, max, min), cx, priceY(d.getLow() / precision, max, min), paint);
			float top = priceY(Math.max(open, close[i]), max, min);
			float bottom = priceY(Math.min(open, close[i]), max, min);
			canvas.drawRect(x + 1, top, x + barWidth - 1, Math.max(bottom, top + 1), paint);
		}
		for (int k = 0; k < mas.length; k++)
			drawLine(canvas, mas[k], first, last, max, min, chartTop, chartBottom, LINE_COLORS[k]);

		paint.setColor(Color.GRAY);
		canvas.drawText(format(max), chartLeft - labelWidth + 2, chartTop + paint.getTextSize(), paint);
		canvas.drawText(format(min), chartLeft - labelWidth + 2, chartBottom - 2, paint);
		// Dates of the first and last drawn bars, under the price area at its two ends.
		canvas.drawText(String.valueOf(days.get(first).getDateInt()), chartLeft + 2, chartBottom + textHeight, paint);
		String lastDate = String.valueOf(days.get(last - 1).getDateInt());
		canvas.drawText(lastDate, chartRight - paint.measureText(lastDate) - 2, chartBottom + textHeight, paint);

		drawSubChart(canvas, first, last, close);

		int selected = selectedIndex();
		// The info line shows the selected bar, or the newest drawn bar when no valid selection
		// exists.
		DayData info = days.get(selected >= 0 && selected < days.size() ? selected : last - 1);
		String text = info.getDateInt() + "  开" + format(info.getOpen() / precision) + " 高" + format(info.getHigh() / precision)
				+ " 低" + format(info.getLow() / precision) + " 收" + format(info.getClose() / precision);
		paint.setColor(Color.DKGRAY);
		canvas.drawText(text, chartLeft + 2, paint.getTextSize(), paint);
		if (selected >= 0 && selected < days.size()) {
			float cx = chartLeft + (selected - first) * barWidth + barWidth / 2;
			paint.setColor(Color.DKGRAY);
			canvas.drawLine(cx, chartTop, cx, subBottom, paint);
			float cy = priceY(close[selected], max, min);
			canvas.drawLine(chartLeft, cy, chartRight, cy, paint);
		}
		if (overlay != null)
			drawOverlay(canvas);
	}

	private void drawOverlay(Canvas canvas) {
		if (getWidth() > 0 && getHeight() > 0) {
			overlay.ensureBuffer(getWidth(), getHeight());
			overlay.draw(canvas);
		}
	}

	private void drawSubChart(Canvas canvas, int first, int last, float[] close) {
		int n = days.size();
		float[][] lines;
		String name;
		// Codes 8 and 11 have no computation of their own and, like 12, show volume.
		if (showVolume || indicatorType == 12 || indicatorType == 8 || indicatorType == 11) {
			float[] volume = new float[n];
			for (int i = 0; i < n; i++)
				volume[i] = days.get(i).getVolume();
			// The scale starts at 1, so a run of zero volumes does not divide by zero.
			float max = 1;
			for (int i = first; i < last; i++)
				max = Math.max(max, volume[i]);
			paint.setStyle(Paint.Style.FILL);
			for (int i = first; i < last; i++) {
				float x = chartLeft + (i - first) * barWidth;
				paint.setColor(close[i] >= days.get(i).getOpen() / precision ? UP_COLOR : DOWN_COLOR);
				canvas.drawRect(x + 1, subBottom - (subBottom - subTop) * volume[i] / max, x + barWidth - 1, subBottom, paint);
			}
			float[] ma5 = average(volume, 5);
			float[] ma10 = average(volume, 10);
			// The volume averages use the same scale as the bars, from 0 to the maximum.
			drawLine(canvas, ma5, first, last, max, 0, subTop, subBottom, LINE_COLORS[0]);
			drawLine(canvas, ma10, first, last, max, 0, subTop, subBottom, LINE_COLORS[1]);
			paint.setColor(Color.GRAY);
			canvas.drawText("VOL", chartLeft + 2, subTop - 2, paint);
			return;
		}
		float[] high = new float[n], low = new float[n], vol = new float[n];
		for (int i = 0; i < n; i++) {
			high[i] = days.get(i).getHigh() / precision;
			low[i] = days.get(i).getLow() / precision;
			vol[i] = days.get(i).getVolume();
		}
		name = INDICATOR_NAMES[indicatorType];
		switch (indicatorType) {
		case 0: {
			// DIF is the 12-bar EMA minus the 26-bar EMA, DEA is the 9-bar EMA of DIF, and the
			// third line is twice their difference.
			float[] dif = new float[n], ema12 = ema(close, 12), ema26 = ema(close, 26);
			for (int i = 0; i < n; i++)
				dif[i] = ema12[i] - ema26[i];
			float[] dea = ema(dif, 9);
			float[] macd = new float[n];
			for (int i = 0; i < n; i++)
				macd[i] = 2 * (dif[i] - dea[i]);
			lines = new float[][] { dif, dea, macd };
			break;
		}
		case 1:
			lines = new float[][] { rsi(close, 6), rsi(close, 12), rsi(close, 24) };
			break;
		case 2:
			lines = new float[][] { wr(close, high, low, 10), wr(close, high, low, 6) };
			break;
		case 3: {
			float[] k = new float[n], d = new float[n], j = new float[n];
			// K and D start at 50 and take one third of each new value; RSV is the close's place
			// in the 9-bar high-low range, so high 12, low 10 and close 11 give 50, and a flat
			// range also gives 50.
			float pk = 50, pd = 50;
			for (int i = 0; i < n; i++) {
				float hh = high[i], ll = low[i];
				for (int m = Math.max(0, i - 8); m <= i; m++) {
					hh = Math.max(hh, high[m]);
					ll = Math.min(ll, low[m]);
				}
				float rsv = hh == ll ? 50 : (close[i] - ll) / (hh - ll) * 100;
				pk = pk * 2 / 3 + rsv / 3;
				pd = pd * 2 / 3 + pk / 3;
				k[i] = pk;
				d[i] = pd;
				j[i] = 3 * pk - 2 * pd;
			}
			lines = new float[][] { k, d, j };
			break;
		}
		case 4: {
			float[] psy = new float[n];
			// Percentage of rising closes among up to the last 12 bar-to-bar changes; bar 0 stays
			// 0.
			for (int i = 1; i < n; i++) {
				int ups = 0, count = 0;
				for (int m = Math.max(1, i - 11); m <= i; m++, count++)
					if (close[m] > close[m - 1])
						ups++;
				psy[i] = count == 0 ? 0 : ups * 100f / count;
			}
			lines = new float[][] { psy, average(psy, 6) };
			break;
		}
		case 5:
			lines = new float[][] { bias(close, 6), bias(close, 12), bias(close, 24) };
			break;
		case 6: {
			// The middle line is the 20-bar average, and the bands sit two standard deviations of
			// the same window (divided by the count, not count - 1) above and below it.
			float[] mid = average(close, 20), up = new float[n], dn = new float[n];
			for (int i = 0; i < n; i++) {
				float sum = 0;
				int count = 0;
				for (int m = Math.max(0, i - 19); m <= i; m++, count++)
					sum += (close[m] - mid[i]) * (close[m] - mid[i]);
				float sd = (float) Math.sqrt(sum / Math.max(1, count));
				up[i] = mid[i] + 2 * sd;
				dn[i] = mid[i] - 2 * sd;
			}
			lines = new float[][] { mid, up, dn };
			break;
		}
		case 7: {
			// The difference of the 10-bar and 50-bar averages, followed by its own 10-bar
			// average.
			float[] ma10 = average(close, 10), ma50 = average(close, 50), dif = new float[n];
			for (int i = 0; i < n; i++)
				dif[i] = ma10[i] - ma50[i];
			lines = new float[][] { dif, average(dif, 10) };
			break;
		}
		case 9: {
			float[] vr = new float[n];
			for (int i = 1; i < n; i++) {
				float upVol = 0, downVol = 0, flat = 0;
				// Over up to 26 changes: rising volume plus half the flat volume, divided by
				// falling volume plus half the flat volume, times 100; 0 when the divisor is 0.
				for (int m = Math.max(1, i - 25); m <= i; m++) {
					if (close[m] > close[m - 1])
						upVol += vol[m];
					else if (close[m] < close[m - 1])
						downVol += vol[m];
					else
						flat += vol[m];
				}
				vr[i] = (downVol + flat / 2) == 0 ? 0 : (upVol + flat / 2) / (downVol + flat / 2) * 100;
			}
			lines = new float[][] { vr, average(vr, 6) };
			break;
		}
		case 10: {
			float[] obv = new float[n];
			// A running total from 0 that adds the volume on a rising close, subtracts it on a
			// falling one and leaves it unchanged otherwise.
			for (int i = 1; i < n; i++)
				obv[i] = obv[i - 1] + (close[i] > close[i - 1] ? vol[i] : close[i] < close[i - 1] ? -vol[i] : 0);
			lines = new float[][] { obv };
			break;
		}
		// Reached by code 13: CCI of the typical price against its 14-bar average, divided by
		// 0.015 times the mean absolute deviation, and 0 when that deviation is 0.
		default: {
			float[] tp = new float[n], cci = new float[n];
			for (int i = 0; i < n; i++)
				tp[i] = (high[i] + low[i] + close[i]) / 3;
			float[] ma = average(tp, 14);
			for (int i = 0; i < n; i++) {
				float dev = 0;
				int count = 0;
				for (int m = Math.max(0, i - 13); m <= i; m++, count++)
					dev += Math.abs(tp[m] - ma[i]);
				dev = count == 0 ? 0 : dev / count;
				cci[i] = dev == 0 ? 0 : (tp[i] - ma[i]) / (0.015f * dev);
			}
			lines = new float[][] { cci };
			name = "CCI";
			break;
		}
		}
		// One range over the drawn part of every line, so all lines share one vertical axis.
		float max = -Float.MAX_VALUE, min = Float.MAX_VALUE;
		for (float[] line : lines)
			for (int i = first; i < last; i++) {
				max = Math.max(max, line[i]);
				min = Math.min(min, line[i]);
			}
		if (max <= min)
			max = min + 1;
		for (int k = 0; k < lines.length; k++)
			drawLine(canvas, lines[k], first, last, max, min, subTop, subBottom, LINE_COLORS[k % LINE_COLORS.length]);
		paint.setColor(Color.GRAY);
		canvas.drawText(name, chartLeft + 2, subTop - 2, paint);
	}

	private void drawLine(Canvas canvas, float[] values, int first, int last, float max, float min, float top,
			float bottom, int color) {
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		// px starts below 0, so the first point only sets where the line begins.
		float px = -1, py = 0;
		for (int i = first; i < last; i++) {
			float x = chartLeft + (i - first) * barWidth + barWidth / 2;
			// A value maps linearly from min at the bottom to max at the top.
			float y = bottom - (bottom - top) * (values[i] - min) / (max - min);
			if (px >= 0)
				canvas.drawLine(px, py, x, y, paint);
			px = x;
			py = y;
		}
		// The style goes back to FILL because callers draw filled shapes after this.
		paint.setStyle(Paint.Style.FILL);
	}

	private float priceY(float price, float max, float min) {
		return chartBottom - (chartBottom - chartTop) * (price - min) / (max - min);
	}

	private static float[] average(float[] values, int period) {
		float[] result = new float[values.length];
		float sum = 0;
		for (int i = 0; i < values.length; i++) {
			sum += values[i];
			// A running sum over the last period values; early bars divide by what exists, so
			// period 5 at index 1 divides by 2.
			if (i >= period)
				sum -= values[i - period];
			result[i] = sum / Math.min(i + 1, period);
		}
		return result;
	}

	private static float[] ema(float[] values, int period) {
		float[] result = new float[values.length];
		for (int i = 0; i < values.length; i++)
			result[i] = i == 0 ? values[0] : (2 * values[i] + (period - 1) * result[i - 1]) / (period + 1);
		return result;
	}

	private static float[] rsi(float[] close, int period) {
		float[] result = new float[close.length];
		float up = 0, all = 0;
		for (int i = 1; i < close.length; i++) {
			float change = close[i] - close[i - 1];
			// Gains and absolute changes are both smoothed from 0 with weight 1/period; RSI is
			// their ratio times 100, 50 when nothing moved, and index 0 stays 0.
			up = (Math.max(change, 0) + (period - 1) * up) / period;
			all = (Math.abs(change) + (period - 1) * all) / period;
			result[i] = all == 0 ? 50 : up / all * 100;
		}
		return result;
	}

	private static float[] wr(float[] close, float[] high, float[] low, int period) {
		float[] result = new float[close.length];
		for (int i = 0; i < close.length; i++) {
			float hh = high[i], ll = low[i];
			for (int m = Math.max(0, i - period + 1); m <= i; m++) {
				hh = Math.max(hh, high[m]);
				ll = Math.min(ll, low[m]);
			}
			// The close's distance below the window's highest high as a percentage of the range:
			// high 12, low 10 and close 11.5 give 25, and a flat range gives 0.
			result[i] = hh == ll ? 0 : (hh - close[i]) / (hh - ll) * 100;
		}
		return result;
	}

	private static float[] bias(float[] close, int period) {
		float[] ma = average(close, period);
		float[] result = new float[close.length];
		for (int i = 0; i < close.length; i++)
			result[i] = ma[i] == 0 ? 0 : (close[i] - ma[i]) / ma[i] * 100;
		return result;
	}

	private static String format(float value) {
		// Every price and label is shown with two decimals.
		return String.format("%.2f", value);
	}
}
