/*
 * Shows newly loaded data in a ServiceListView. It sets the adapter, then either fits the height
 * to every row or updates the page controls and toasts the page number.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import com.wellebex.winner.crash.StringUtils;

final class ServiceListRefresher implements Runnable {

	@Override
	public final void run() {
		listView.list.setFocusable(false);
		listView.setListAdapter(listView.adapter);
		if (listView.autoHeight) {
			listView.fitListHeight();
		} else {
			// Example: offset 0 with pageSize 3 gives page 0 / 3 + 1 = 1.
			int pageIndex = listView.currentOffset / listView.pageSize + 1;
			listView.setPageInfo(pageIndex, listView.hasPrevPage, listView.hasNextPage);
			StringUtils.showToast("第" + pageIndex + "页");
		}
		listView.list.setFocusable(true);
		// In auto-height mode this marks loading finished, so ServiceListView.loadPage sends no
		// further requests.
		if (listView.autoHeight) {
			listView.loadFinished = true;
		}
	}

	ServiceListRefresher(ServiceListView view) {
		listView = view;
	}

	final ServiceListView listView;
}
