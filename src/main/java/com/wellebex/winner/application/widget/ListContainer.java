package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.BaseAdapter;

/**
 * The body of a PullHListView: holds its scrolling list (the owner's container), turns pages
 * when the list is pulled past an end, and shows the list again when a refresh completes.
 */
final class ListContainer extends LinearLayout {

	final PullHListView owner;

	int sortColumn = -1;
	boolean sorting;
	boolean descending;

	ListContainer(PullHListView owner, Context context, AttributeSet attrs) {
		super(context);
		this.owner = owner;
		setOrientation(VERTICAL);
		addView(owner.container);
	}

	/** The data came in: the list is drawn again. */
	final void refresh() {
		ListAdapter adapter = owner.container.getAdapter();
		if (adapter instanceof BaseAdapter) {
			((BaseAdapter) adapter).notifyDataSetChanged();
		}
		owner.container.invalidateViews();
	}

	final void setSortOrder(int columnId, boolean isSorting, boolean desc) {
		this.sortColumn = columnId;
		this.sorting = isSorting;
		this.descending = desc;
	}

	final void setPageListener(PageListener pageListener) {
		owner.container.setPageListener(pageListener);
	}
}
