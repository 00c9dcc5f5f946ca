/*
 * Shows newly loaded data in an InsuranceListView. It sets the adapter, then either fits the list
 * height to every row or updates the page controls and toasts the page number.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import com.wellebex.winner.crash.StringUtils;

final class InsuranceListRefresher implements Runnable {

	@Override
	public final void run() {
		listView.list.setFocusable(false);
		listView.setListAdapter(listView.adapter);
		if (listView.autoHeight) {
			listView.fitListHeight();
			// autoHeight的模式下不允许翻页
		} else {
			// Example: offset 20 with pageSize 20 gives page 20 / 20 + 1 = 2.
			int pageIndex = listView.currentOffset / listView.pageSize + 1;
			listView.setPageInfo(pageIndex, listView.hasPrevPage, listView.hasNextPage);
			StringUtils.showToast("第" + pageIndex + "页");
		}
		listView.list.setFocusable(true);
		// loadFinished is set only in auto-height mode; paged mode leaves the flag as it was.
		if (listView.autoHeight) {
			listView.loadFinished = true;
		}
	}

	InsuranceListRefresher(InsuranceListView view) {
		listView = view;
	}

	final InsuranceListView listView;
}
