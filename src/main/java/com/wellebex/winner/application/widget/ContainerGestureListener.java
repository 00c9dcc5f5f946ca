package com.wellebex.winner.application.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A mostly horizontal drag on MyContainner moves every row's detail columns (and the header)
 * together; such a drag is kept from the list. Vertical drags go on to the list.
 */
final class ContainerGestureListener extends GestureDetector.SimpleOnGestureListener {
	final MyContainner container;

	ContainerGestureListener(MyContainner container) {
		this.container = container;
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (Math.abs(distanceX) <= Math.abs(distanceY) || container.adapter == null) {
			return false;
		}
		container.moved = true;
		int max = Math.max(container.adapter.getMaxScrollX() - container.contentPadding, 0);
		int scrollX = (int) (container.adapter.getScrollX() + distanceX);
		container.adapter.setScrollX(Math.max(0, Math.min(scrollX, max)));
		container.updateScrollPositions();
		return true;
	}
}
