package com.wellebex.winner.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ViewFlipper;

/**
 * Flipper whose pages come from an adapter, one page per item, with a row of points under them
 * that marks the page shown. A horizontal swipe turns the page; the pages are built again each
 * time the adapter's data changes.
 */
public class PointFlipper extends ViewFlipper {

	private BaseAdapter adapter;
	private int pointColor = 0xFFFFFFFF;
	private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final GestureDetector detector;

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillPages();
		}

		@Override
		public void onInvalidated() {
			fillPages();
		}
	};

	public PointFlipper(Context context) {
		this(context, null);
	}

	public PointFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				if (e1 == null || getChildCount() < 2) {
					return false;
				}
				float dx = e2.getX() - e1.getX();
				if (Math.abs(dx) < Math.abs(e2.getY() - e1.getY())) {
					return false;
				}
				if (dx > 0) {
					showPrevious();
				} else {
					showNext();
				}
				return true;
			}
		});
	}

	public void setPointColor(int color) {
		this.pointColor = color;
		invalidate();
	}

	public void setAdapter(BaseAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		fillPages();
	}

	/**
	 * One page per adapter item; the views already shown are handed back to the adapter for
	 * reuse, and the page shown stays where it was when it still exists.
	 */
	private void fillPages() {
		int shown = getDisplayedChild();
		int count = adapter == null ? 0 : adapter.getCount();
		View[] old = new View[getChildCount()];
		for (int i = 0; i < old.length; i++) {
			old[i] = getChildAt(i);
		}
		removeAllViews();
		for (int i = 0; i < count; i++) {
			View page = adapter.getView(i, i < old.length ? old[i] : null, this);
			if (page != null) {
				addView(page);
			}
		}
		if (getChildCount() > 0) {
			setDisplayedChild(Math.min(shown, getChildCount() - 1));
		}
		invalidate();
	}

	/**
	 * Every touch goes past the swipe detector first, so a swipe that starts on a row's button
	 * still turns the page.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean flung = detector.onTouchEvent(event);
		boolean handled = super.dispatchTouchEvent(event);
		return handled || flung || getChildCount() > 1;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int count = getChildCount();
		if (count < 2) {
			return;
		}
		float density = getResources().getDisplayMetrics().density;
		float radius = 3 * density;
		float gap = 10 * density;
		float x = (getWidth() - (count - 1) * gap) / 2f;
		float y = getHeight() - 2 * radius;
		int current = getDisplayedChild();
		for (int i = 0; i < count; i++) {
			pointPaint.setColor(pointColor);
			// the points of the pages not shown are drawn faint
			pointPaint.setAlpha(i == current ? 0xFF : 0x60);
			canvas.drawCircle(x + i * gap, y, radius, pointPaint);
		}
	}
}
