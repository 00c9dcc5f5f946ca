/*
 * Paints a two-row header (stock name, current price, change and change percentage) above a
 * four-by-four grid carrying two line series. Each onDraw rebuilds its paths and paint, fixes its
 * geometry from the first clip rectangle it sees, and calls computeYAxis so both series share one
 * five-value vertical scale whose top and bottom map to the grid's edges. The current price is
 * coloured by comparing it with prevClose.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.StringUtils;

import java.text.DecimalFormat;

public class TradeFenshiView extends View {
	public static final Typeface serifTypeface = Typeface.create(Typeface.SERIF,
			Typeface.NORMAL);
	public static final Typeface serifTypefaceAlt = Typeface.create(
			Typeface.SERIF, Typeface.NORMAL);
	private StockPosition quote;
	private double prevClose;
	private double[] priceValues = { 0.0, 0.0, 0.0 };
	private String[] labels = { "现价", "涨跌", "涨跌幅" };
	private double[] sellSeries = { 0.0, 0.0 };
	private double[] buySeries = { 0.0, 0.0 };
	private double[] yAxisValues;
	private Path sellPath;
	private Path buyPath;
	private Paint paint;
	private Rect clipRect = new Rect();
	private int valueTextSize = 11;
	private int labelTextSize = 13;
	private DecimalFormat format = new DecimalFormat("0.00");
	private int baseTop;
	private int baseLeft;
	private int baseWidth;
	private int baseHeight;
	private int rowHeight;
	private String stockName;

	public TradeFenshiView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaths();
	}

	public TradeFenshiView(Context context) {
		super(context);
		initPaths();
	}

	private void initPaths() {
		buyPath = new Path();
		clipRect = new Rect();
		sellPath = new Path();
		paint = new Paint();
	}

	/**
	 * Spans both series: with sell {10, 12} and buy {11, 14} the max is 14 and the min 10, giving
	 * axis values 14, 13, 12, 11, 10.
	 */
	private void computeYAxis() {
		double maxValue = -Double.MAX_VALUE;
		double minValue = Double.MAX_VALUE;
		for (int i = 0; i < sellSeries.length; i++) {
			if (maxValue < sellSeries[i]) {
				maxValue = sellSeries[i];
			}
			if (minValue > sellSeries[i]) {
				minValue = sellSeries[i];
			}
		}
		for (int i = 0; i < buySeries.length; i++) {
			if (maxValue < buySeries[i]) {
				maxValue = buySeries[i];
			}
			if (minValue > buySeries[i]) {
				minValue = buySeries[i];
			}
		}
		// With every value at 0 this yields 1, 0.5, 0, -0.5, -1, and the widening keeps diffYAxis
		// in onDraw from being zero.
		if (maxValue == minValue) { // 为避免此种情况下图形画不出来，修改maxvalue与minvalue的值
			maxValue += 1.00;
			minValue -= 1.00;
		}
		double diffValue = (maxValue - minValue) / 4;
		yAxisValues = new double[5];
		for (int i = 0; i < 4; i++) {
			yAxisValues[i] = maxValue - i * diffValue;
		}
		yAxisValues[4] = minValue;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Fresh paths each draw stop earlier lines from piling up, and a fresh Paint drops
		// settings left by the previous draw.
		initPaths();
		canvas.getClipBounds(clipRect);
		int curTop = clipRect.top;
		int curLeft = clipRect.left;
		int curWidth = clipRect.width();
		int curHeight = clipRect.height();
		// The first draw fixes the geometry: after a first 300x200 draw, a later partial redraw
		// clipped to 100x50 is still laid out at the full 300x200.
		if (baseWidth == 0) {
			baseWidth = curWidth;
			baseTop = curTop;
			baseHeight = curHeight;
			baseLeft = curLeft;
		} else {
			if ((curWidth < baseWidth) || (curHeight < baseHeight)) {
				curTop = baseTop;
				curLeft = baseLeft;
				curWidth = baseWidth;
				curHeight = baseHeight;
			}
		}
		this.paint.setTextSize(this.valueTextSize);
		this.paint.setTypeface(serifTypeface);
		this.paint.setAntiAlias(true);
		Paint drawPaint = this.paint;
		// Colours here and below are packed ARGB ints; the area is filled, then outlined in STROKE
		// style, which stays on for everything drawn afterwards.
		drawPaint.setColor(-1250068);
		drawPaint.setStyle(Paint.Style.FILL);
		RectF rectf = new RectF(curLeft, curTop, curLeft + curWidth, curTop
				+ curHeight);
		canvas.drawRect(rectf, drawPaint);
		drawPaint.setColor(-16777216);
		drawPaint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(rectf, drawPaint);
		computeYAxis();
		int topMargin = 16;
		rowHeight = 22;

		int textTop = curTop + topMargin;
		if (!TextUtils.isEmpty(stockName)) {
			Log.d("TradeFenshiView", "StockName: " + stockName);
			this.paint.setAntiAlias(true);
			this.paint.setTextSize(this.labelTextSize);
			this.paint.setColor(-16776978);
			this.paint.setTextAlign(Paint.Align.LEFT);
			int x = curLeft + 5;
			canvas.drawText(stockName, x, textTop, paint);
		}
		// Every value below is drawn at labelTextSize as well, since nothing resets the size to
		// valueTextSize.
		this.paint.setTextSize(this.labelTextSize);
		this.paint.setTextAlign(Paint.Align.LEFT);
		this.paint.setColor(-16777216);
		canvas.drawText(labels[0], curLeft + curWidth / 2, textTop, this.paint);
		// 换行写“涨跌”和“涨跌幅”
		textTop = textTop + rowHeight; // 第二行
		canvas.drawText(labels[1], curLeft + 5, textTop, this.paint);
		canvas.drawText(labels[2], curLeft + curWidth / 2, textTop, this.paint);
		this.paint.setTextAlign(Paint.Align.LEFT);
		if (priceValues[0] > prevClose) {
			this.paint.setColor(-1766110); // 偏红
		} else if (priceValues[0] < prevClose) {
			this.paint.setColor(-16155611); // 偏青
		} else {
			this.paint.setColor(-16777216); // 纯黑色
		}
		// With a known product the price is formatted by StringUtils, otherwise DecimalFormat
		// "0.00" turns 3.14159 into "3.14"; either way it sits on the first row at three quarters
		// of the width.
		if (quote != null && quote.getProduct() != null) {
			canvas.drawText(StringUtils.formatPrice(quote.getProduct(),
					priceValues[0]), curLeft + curWidth
					* 3 / 4, textTop - rowHeight, this.paint);
		} else {
			canvas.drawText(format.format(priceValues[0]), curLeft + curWidth
					* 3 / 4, textTop - rowHeight, this.paint);
		}
		int quarterWidth = curWidth / 4;
		if (quote != null && quote.getProduct() != null) {
			canvas.drawText(StringUtils.formatPrice(quote.getProduct(),
					priceValues[1]), curLeft + quarterWidth, textTop, this.paint);
		} else {
			canvas.drawText(format.format(priceValues[1]), curLeft + quarterWidth, textTop, this.paint);
		}
		// The percentage always uses "0.00" plus a percent sign, so 1.5 prints as "1.50%".
		canvas.drawText(format.format(priceValues[2]) + "%", curLeft + curWidth * 3 / 4, textTop, this.paint);

		// The grid starts two rows below the top (44 pixels with rowHeight 22) and reaches the
		// bottom of the area.
		textTop = curTop + rowHeight * 2;
		int gridLeft = curLeft;
		int gridTop = textTop;
		int gridRight = curLeft + curWidth;
		int gridBottom = curTop + curHeight;
		int gridWidth = gridRight - gridLeft;
		int gridHeight = gridBottom - gridTop;
		float diffYAxis = (float) (yAxisValues[0] - yAxisValues[4]);
		this.paint.setColor(-10066330);
		this.paint.setAntiAlias(false);
		canvas.drawRect(gridLeft, gridTop, gridRight, gridBottom, this.paint);
		// Three inner lines at the quarters; for a grid 200 high they fall 50, 100 and 150 below
		// its top.
		for (int i = 1; i < 4; i++) {
			canvas.drawLine(gridLeft, i * gridHeight / 4.0F + gridTop, gridRight, i * gridHeight / 4.0F + gridTop,
					this.paint);
		}
		for (int i = 1; i < 4; i++) {
			canvas.drawLine(i * gridWidth / 4.0F + gridLeft, gridTop, i * gridWidth / 4.0F + gridLeft, gridBottom,
					this.paint);
		}
		this.paint.setColor(-16776961);
		// A value equal to yAxisValues[4] lands on the bottom edge and yAxisValues[0] on the top;
		// with bottom 244, height 200, min 10 and range 4, a value of 12 sits at y 144. Each point
		// advances gridWidth/240, so 240 steps span the full width.
		this.sellPath.moveTo(gridLeft, (float) (gridBottom - gridHeight
				* (this.sellSeries[0] - this.yAxisValues[4]) / diffYAxis));
		for (int i = 1; i < this.sellSeries.length; i++) {
			this.sellPath.lineTo(gridLeft + i * gridWidth / 240.0F,
					(float) (gridBottom - gridHeight
							* (this.sellSeries[i] - this.yAxisValues[4])
							/ diffYAxis));
		}
		canvas.drawPath(this.sellPath, this.paint);
		this.paint.setColor(-16711681);
		// The buy series is mapped onto its own path the same way.
		this.buyPath.moveTo(gridLeft, (float) (gridBottom - gridHeight
				* (this.buySeries[0] - this.yAxisValues[4]) / diffYAxis));
		for (int i = 1; i < this.sellSeries.length; i++) {
			this.buyPath.lineTo(gridLeft + i * gridWidth / 240.0F,
					(float) (gridBottom - gridHeight
							* (this.buySeries[i] - this.yAxisValues[4])
							/ diffYAxis));
		}
		canvas.drawPath(this.buyPath, this.paint);
	}
}
