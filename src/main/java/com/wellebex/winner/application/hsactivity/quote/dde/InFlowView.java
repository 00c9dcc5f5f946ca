/*
 * Draws a single-colour bar from the left edge whose width is a set fraction of the view's width.
 * Callers set the ratio and colour, then invalidate the view.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * DDE指标 净流入(出)量所使用的控件
 *
 */
public class InFlowView extends View {
	private Paint paint;
	private int color;
	private float ratio;
	
	public InFlowView(Context context) {
		super(context);
		init();
	}
	
	public InFlowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private void init() {
		paint = new Paint();
		ratio = 0F;
		color = getResources().getColor(android.R.color.transparent);
	}
	
	/**
	 * 设置相对宽度（取绝对值）
	 */
	public final void setRatio(float ratio) {
		// The sign is dropped, so a negative flow still gives a positive width and only the colour
		// shows its direction.
		this.ratio = Math.abs(ratio);
	}
	
	public final void setColor(int color) {
		this.color = color;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(color);
		// The width is truncated to whole pixels: a 300-pixel view with ratio 0.25 gives a
		// 75-pixel bar. A zero ratio draws nothing.
		int width = (int) (getWidth() * ratio);
		if (width > 0) {
			Rect rect = new Rect(0, 0, width, getBottom());
			canvas.drawRect(rect, paint);
		}
	}

}
