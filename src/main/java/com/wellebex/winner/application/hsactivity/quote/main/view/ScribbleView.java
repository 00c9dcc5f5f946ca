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

	/**
	 * The path holds only the stroke in progress, and finished strokes are kept in the buffer
	 * bitmap.
	 */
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
		// Before the buffer exists there is nothing to clear.
		if (bufferCanvas == null) {
			return;
		}
		// 清空缓冲画布
		Paint p = new Paint();
		// CLEAR wipes every pixel to transparent rather than painting a colour.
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
	public final void onTouchMove(float x, float y, float dx, float dy) {
		// The preview shows only the latest segment, so it is cleared on every move.
		path.reset();
		float dx2 = Math.abs(dx - x);
		float dy2 = Math.abs(dy - y);
		// Moves under 4 pixels on both axes are ignored to filter jitter, for example a 3 px by 3
		// px move.
		if (dx2 >= 4 || dy2 >= 4) {
			path.moveTo(x, y);
			path.lineTo(dx, dy);
			lastX = dx;
			lastY = dy;
		}
	}

	@Override
	public final void draw(Canvas canvas) {
		canvas.drawBitmap(buffer, 0, 0, paint);
		canvas.drawPath(path, strokePaint);
	}

	@Override
	public final void onTouchUp(float x, float y, float dx, float dy) {
		float dx2 = Math.abs(dx - x);
		float dy2 = Math.abs(dy - y);
		// A stroke is committed only when the total travel reaches 4 pixels on either axis, so a
		// plain tap leaves nothing in the buffer.
		if (dx2 >= 4 || dy2 >= 4) {
			lastX = dx;
			lastY = dy;
			path.lineTo(lastX, lastY);
			bufferCanvas.drawPath(path, strokePaint);
		}
		// The path is cleared so the committed stroke is not drawn a second time as a preview.
		path.reset();
	}
}
