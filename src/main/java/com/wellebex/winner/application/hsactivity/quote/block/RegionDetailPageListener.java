/*
 * Moves the activity's pageIndex back or forward by getPageSize() and asks for that page again. At
 * the first page, or when the last reply had no look-ahead record, it shows a toast instead.
 */
package com.wellebex.winner.application.hsactivity.quote.block;

import com.wellebex.winner.application.widget.PageListener;
import com.wellebex.winner.crash.StringUtils;

final class RegionDetailPageListener implements PageListener {
	final RegionDetailListActivity activity;

	RegionDetailPageListener(RegionDetailListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPreviousPage() {
		// Only an offset of exactly 0 counts as the first page.
		if (activity.pageIndex == 0) {
			StringUtils.showToast("已经是第一页了");
		} else {
			activity.pageIndex= (short) (activity.pageIndex- activity.getPageSize());
			activity.requestPage();
		}
	}

	@Override
	public final void onNextPage() {
		// hasMore2 reflects the most recent page reply.
		if (!activity.hasMore2) {
			StringUtils.showToast("已经是最后一页了");
		} else {
			activity.pageIndex= (short) (activity.pageIndex+ activity.getPageSize());
			activity.requestPage();
		}
	}
}
