/*
 * Renders a pie chart from coloured slices. setSlices turns each slice's value into its fraction
 * of the total and requests a redraw. onDraw sweeps the wedges in order, starting at the top.
 * Wedges worth at least 5 percent get a whole-percent label.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.winner.crash.StringUtils;

import java.util.List;

/**
 * DDE指标 饼图控件模板
 *
 */
public class PieChartView extends View {
	private Paint paint;
	private List<PieSlice> slices;
	
	public PieChartView(Context context) {
		super(context);
		init();
	}

	public PieChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public PieChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	private void init() {
		paint = new Paint();
	}
	
	public final void setSlices(List<PieSlice> slices) {
		this.slices = slices;
		
		// An empty list is stored but triggers no redraw, and onDraw then draws nothing.
		if (slices.size() > 0) {
			double total = 0D;
			for (int i = 0; i < slices.size(); i++) {
				total += slices.get(i).getValue();
			}
			
			for (int i = 0; i < slices.size(); i++) {
				// The fraction is written into the caller's PieSlice objects: values 30 and 10
				// become 0.75 and 0.25.
				slices.get(i).percent = (float) (slices.get(i).getValue() / total);
			}
			
			this.postInvalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (slices == null || slices.size() <= 0) {
			return;
		}
		
		// The chart's square side is the smaller view dimension minus a 10-pixel margin, but never
		// less than 100.
		int width = Math.min(getWidth(), getHeight()) - 10;
		
		if(width < 100) {
			width = 100;
		}
		
		RectF oval = new RectF(5, 5, width, width);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(1);
		paint.setTextSize(16F);
		paint.setTextAlign(Paint.Align.CENTER);
		
		// Integer division, so a width of 201 gives a centre of 100.
		double centerX = width / 2;
		// Labels sit at two thirds of the radius from the centre, inside their wedge.
		double r = 2 * centerX / 3;
		
		// In Canvas angles, which run clockwise from 3 o'clock, 270 degrees is 12 o'clock.
		int starting = 270;
		for (int i = 0; i < slices.size(); i++) {
			paint.setColor(slices.get(i).getColor());
			// Rounded to the nearest degree, so 0.25 gives 90. Rounding can make the sweeps total
			// slightly more or less than 360.
			int sweep = (int) (0.5 + slices.get(i).percent * 360);
			canvas.drawArc(oval, starting, sweep, true, paint);
			
			paint.setColor(Color.WHITE);
			paint.setTextSize(StringUtils.scaleSize(12F));
			// The mid-angle of the wedge, in radians, used to place the label.
			double alpha = Math.PI / 180 * (starting + sweep / 2);
			double x1 = centerX + r * Math.cos(alpha);
			double y1 = centerX + r * Math.sin(alpha);
			// The test uses the truncated percentage, so 0.049 gives 4 and gets no label.
			if (5 <= (int) (100 * slices.get(i).percent)) {
				canvas.drawText(String.valueOf((int) (100 * slices.get(i).percent))
						+ "%", (float) x1, (float) y1, paint);
			}
			starting = (starting + sweep) % 360;
		}
	}

}
