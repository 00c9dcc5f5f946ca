/*
 * Draws freehand strokes over a parent view. Each move replaces the live path with one segment
 * from start to end. On touch up the end point is added and the path is painted into the buffer
 * bitmap. draw paints that buffer first, with the live path on top, and reset wipes the buffer to
 * transparent.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

/**
 * 涂鸦扩展功能
 */
public final class ScribbleView extends BaseTouchDrawer {

	private Path path = new Path();
	private Paint strokePaint = new Paint();
	private float lastX;
	private float lastY;

	public ScribbleView(View parentView) {
		super(parentView);
		strokePaint.setAntiAlias(true);
		strokePaint.setDither(true);
		strokePaint.setColor(0xFF325EEB);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStrokeWidth(2);
	}

	@Override
	public final void reset() {
		// Before the buffer canvas exists there is nothing to clear.
		if (bufferCanvas == null) {
			return;
		}
		// 清空缓冲画布
		Paint p = new Paint();
		// CLEAR mode sets every buffer pixel to transparent instead of painting a colour over it.
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		bufferCanvas.drawPaint(p);
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
	}

	@Override
	public final void onTouchDown(float clickX, float clickY) {
		path.reset();
		path.moveTo(clickX, clickY);
		lastX = clickX;
		lastY = clickY;
	}

	@Override
	public final void onTouchMove(float startX, float startY, float endX, float endY) {
		path.reset();
		float dx = Math.abs(endX - startX);
		float dy = Math.abs(endY - startY);
		// Moves shorter than 4 pixels on both axes are ignored, so a shift of 3 by 2 leaves the
		// path empty and the last point unchanged.
		if (dx >= 4 || dy >= 4) {
			path.moveTo(startX, startY);
			path.lineTo(endX, endY);
			lastX = endX;
			lastY = endY;
		}
	}

	@Override
	public final void draw(Canvas canvas) {
		canvas.drawBitmap(buffer, 0, 0, paint);
		canvas.drawPath(path, strokePaint);
	}

	@Override
	public final void onTouchUp(float startX, float startY, float endX, float endY) {
		float dx = Math.abs(endX - startX);
		float dy = Math.abs(endY - startY);
		if (dx >= 4 || dy >= 4) {
			lastX = endX;
			lastY = endY;
			path.lineTo(lastX, lastY);
			bufferCanvas.drawPath(path, strokePaint);
		}
		path.reset();
	}
}
