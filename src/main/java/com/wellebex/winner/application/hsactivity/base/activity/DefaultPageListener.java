package com.wellebex.winner.application.hsactivity.base.activity;

import com.wellebex.winner.application.widget.PageListener;

/**
 * Turns the list a page back or on when there is such a page: the first row asked for moves by
 * the page size and the list is asked again.
 */
final class DefaultPageListener implements PageListener {
	final AbstractBaseHListActivity activity;

	DefaultPageListener(AbstractBaseHListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPrevPage() {
		if (activity.hasPrevPage) {
			activity.pageStart = (short) Math.max(0, activity.pageStart - activity.pageSize);
			activity.sortField = activity.pageStart;
			activity.requestData();
		}
	}

	@Override
	public final void onNextPage() {
		if (activity.hasMore) {
			activity.pageStart = (short) (activity.pageStart + activity.pageSize);
			activity.sortField = activity.pageStart;
			activity.requestData();
		}
	}
}
