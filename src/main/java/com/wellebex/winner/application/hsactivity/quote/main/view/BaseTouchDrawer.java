/*
 * Base for touch-driven drawing onto an offscreen bitmap. onTouchEvent records where a gesture
 * went down, forwards the down, move and up positions to the subclass hooks, then invalidates the
 * host view so it redraws. Subclasses paint into bufferCanvas and show the result in draw.
 * ensureBuffer must run with the current size before anything draws into the buffer, because
 * buffer and bufferCanvas stay null until then.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public abstract class BaseTouchDrawer {
	private View view;
	protected Bitmap buffer;
	protected Canvas bufferCanvas;
	protected Paint paint;
	/**
	 * Down position of the current gesture, kept between events because move and up hooks receive
	 * it again as their start point.
	 */
	private float touchStartX, touchStartY;

	public BaseTouchDrawer(View view) {
		this.view = view;
		this.paint = new Paint(Paint.DITHER_FLAG);

	}

	public abstract void reset();

	protected abstract void onTouchDown(float x, float y);

	protected abstract void onTouchMove(float startX, float startY, float endX, float endY);

	protected abstract void onTouchUp(float startX, float startY, float endX, float endY);

	/**
	 * Reallocates only when no buffer exists or its size differs. The old bitmap is recycled
	 * first, so anything still holding the previous buffer or bufferCanvas can no longer use it.
	 * Calling again with an unchanged size keeps what was already drawn.
	 */
	public final void ensureBuffer(int width, int height) {
		boolean flag = false;
		if (buffer != null
				&& (buffer.getWidth() != width || buffer.getHeight() != height))
			flag = true;
		if (buffer == null || flag) {
			if (buffer != null) {
				buffer.recycle();
				buffer = null;
				bufferCanvas = null;
			}
			buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bufferCanvas = new Canvas(buffer);
		}
	}

	public abstract void draw(Canvas canvas);

	public final boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		// Move and up events report the down position as the start.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
            touchStartX = x;
            touchStartY = y;
            onTouchDown(x, y);
            view.invalidate();
			break;
		case MotionEvent.ACTION_UP:
            onTouchUp(touchStartX, touchStartY, x, y);
            view.invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
            onTouchMove(touchStartX, touchStartY, x, y);
            view.invalidate();
			break;

		default:
			break;
		}
		// Returns true for every action, including unhandled ones, so the view keeps receiving the
		// rest of the gesture after the down event.
		return true;
	}

}
