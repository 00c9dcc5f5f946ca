/*
 * Shows a newly loaded CalendarListView page: sets the adapter, updates the page controls and
 * marks loading finished.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import com.wellebex.winner.crash.StringUtils;

final class CalendarListRefresher implements Runnable {

	@Override
	public final void run() {
		listView.setListAdapter(listView.adapter);
		int pageIndex = listView.currentOffset / listView.pageSize + 1;
		listView.setPageInfo(pageIndex, listView.hasPrevPage, listView.hasNextPage);
		// The page toast is skipped only on the first load, because firstLoad is cleared right
		// after; later page changes show it.
		if (!listView.firstLoad) {
			StringUtils.showToast("第" + pageIndex + "页");
		}
		listView.firstLoad = false;
		listView.loadFinished = true;
	}

	CalendarListRefresher(CalendarListView view) {
		listView = view;
	}

	final CalendarListView listView;
}
