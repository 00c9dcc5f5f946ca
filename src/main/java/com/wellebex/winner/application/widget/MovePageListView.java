package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ScrollView;

/**
 * A list that pages: pulled down past its first row it asks its OverscrollListener for the
 * previous page (start), pulled up past its last row for the next page (end); it also reports
 * which rows show after a scroll.
 */
public class MovePageListView extends ListView {

	/** How far (px) a drag must go past an end of the list to turn the page. */
	private static final int PAGE_DISTANCE = 60;

	private OverscrollListener overscrollListener;

	private float downY;

	private boolean atTop;

	private boolean atBottom;

	public MovePageListView(Context context) {
		super(context);
		setup();
	}

	public MovePageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup();
	}

	public MovePageListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setup();
	}

	private void setup() {
		super.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (overscrollListener != null) {
					overscrollListener.onScrolled(firstVisibleItem, visibleItemCount);
				}
			}
		});
	}

	/** Set-up of subclasses, which they call from their constructors. */
	protected void init() {
	}

	public final void setOverscrollListener(OverscrollListener overscrollListener) {
		this.overscrollListener = overscrollListener;
	}

	private boolean isAtTop() {
		return getChildCount() == 0 || (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop());
	}

	private boolean isAtBottom() {
		int count = getAdapter() == null ? 0 : getAdapter().getCount();
		return getChildCount() == 0 || (getLastVisiblePosition() == count - 1
				&& getChildAt(getChildCount() - 1).getBottom() <= getHeight() - getPaddingBottom());
	}

	private ScrollView page() {
		ViewParent parent = getParent();
		while (parent != null && !(parent instanceof ScrollView)) {
			parent = parent.getParent();
		}
		return (ScrollView) parent;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			atTop = isAtTop();
			atBottom = isAtBottom();
			break;
		case MotionEvent.ACTION_MOVE:
			// In a page that scrolls (the home page's ScrollView, where the list shows all its rows)
			// the page takes the drags; one past the list's end that the page can't follow is the list's.
			ScrollView page = page();
			float moved = ev.getY() - downY;
			if (page != null && (moved < 0 && atBottom && !page.canScrollVertically(1)
					|| moved > 0 && atTop && !page.canScrollVertically(-1))) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			if (overscrollListener != null && (atTop || atBottom)) {
				overscrollListener.onOverscroll((int) (ev.getY() - downY), PAGE_DISTANCE);
			}
			break;
		case MotionEvent.ACTION_UP:
			float dy = ev.getY() - downY;
			if (overscrollListener != null) {
				if (atTop && dy > PAGE_DISTANCE) {
					overscrollListener.onOverscrollStart();
				} else if (atBottom && dy < -PAGE_DISTANCE) {
					overscrollListener.onOverscrollEnd();
				}
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}
}
