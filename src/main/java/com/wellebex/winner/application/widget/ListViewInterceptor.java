package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A list whose rows can be dragged to a new place by their right-hand end (the drag handle).
 * While a row is dragged, each move over another row is told to the move listener (from the
 * position it was over to the one it is over now); when it is let go, the drop listeners are told
 * where it came from and where it ended.
 */
public class ListViewInterceptor extends ListView {

	/** The part of a row's width, from its right edge, that starts a drag. */
	private static final float HANDLE_PART = 0.25f;

	private ItemDragListener moveListener;

	private ShowListRunnable dropListener;

	private ItemRemoveListener removeListener;

	private boolean dragging;

	private int startPosition;

	private int dragPosition;

	public ListViewInterceptor(Context context) {
		super(context);
	}

	public ListViewInterceptor(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListViewInterceptor(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Told each step of a drag. */
	public final void setDragListener(ItemDragListener listener) {
		this.moveListener = listener;
	}

	/** Told each step of a drag. */
	public final void setItemListener(ItemDragListener listener) {
		this.moveListener = listener;
	}

	/** Told where a dragged row came from and where it was dropped. */
	public final void setDragListener(ShowListRunnable listener) {
		this.dropListener = listener;
	}

	/** Told where a dragged row came from and where it was dropped. */
	public final void setRemoveListener(ItemRemoveListener listener) {
		this.removeListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			int position = pointToPosition((int) ev.getX(), (int) ev.getY());
			if (position != INVALID_POSITION && ev.getX() >= getWidth() * (1 - HANDLE_PART)) {
				dragging = true;
				startPosition = position;
				dragPosition = position;
				return true;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!dragging) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			int position = pointToPosition((int) ev.getX(), (int) ev.getY());
			if (position != INVALID_POSITION && position != dragPosition) {
				if (moveListener != null) {
					moveListener.onItemDropped(dragPosition, position);
				}
				dragPosition = position;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			if (dropListener != null) {
				dropListener.onItemDragged(startPosition, dragPosition);
			}
			if (removeListener != null) {
				removeListener.onItemRemoved(startPosition, dragPosition);
			}
			break;
		default:
			break;
		}
		return true;
	}
}
