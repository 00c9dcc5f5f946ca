/*
 * A ViewGroup that takes its own size from the parent's spec and centres each child on one circle.
 * The radius is chosen so that the largest child stays inside the smaller half-dimension.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out evenly on a circle around its centre, the first at the top, going
 * clockwise.
 */
public class CircleLayout extends ViewGroup {

	public CircleLayout(Context context) {
		super(context);
	}

	public CircleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measured with UNSPECIFIED, children report the size they want, which onLayout uses as is
		// for both spacing and bounds.
		measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getChildCount();
		if (count == 0) {
			return;
		}
		int centerX = (r - l) / 2;
		int centerY = (b - t) / 2;
		int maxChild = 0;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			maxChild = Math.max(maxChild, Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
		}
		// The radius is the smaller half-side less half the largest child, floored at 0; a 400×300
		// view with 60 px children gets 150 − 30 = 120.
		int radius = Math.max(0, Math.min(centerX, centerY) - maxChild / 2);
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			// Subtracting π/2 puts child 0 at the top, and because y grows downward, rising angles
			// go clockwise; four children land top, right, bottom and left.
			double angle = 2 * Math.PI * i / count - Math.PI / 2;
			int x = centerX + (int) (radius * Math.cos(angle));
			int y = centerY + (int) (radius * Math.sin(angle));
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			// An odd size puts its extra pixel on the right or bottom, so each child keeps exactly
			// its measured width and height.
			child.layout(x - w / 2, y - h / 2, x + w / 2 + w % 2, y + h / 2 + h % 2);
		}
	}
}
