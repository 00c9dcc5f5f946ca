/*
 * Shows newly loaded data in a BankFinanListView. It sets the adapter, then either resizes the
 * list to fit every row or updates the page controls and toasts the page number.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import com.wellebex.winner.crash.StringUtils;

final class BankFinanListRefresher implements Runnable {

	@Override
	public final void run() {
		// Focus is switched off while the adapter and height or page info change, and switched
		// back on at the end.
		listView.list.setFocusable(false);
		listView.setListAdapter(listView.adapter);
		if (listView.autoHeight) {
			listView.fitListHeight();
			// autoHeight的模式下不允许翻页
		} else {
			// The page number is 1-based: offset 40 with pageSize 20 gives 40 / 20 + 1 = 3, shown
			// as "第3页".
			int pageIndex = listView.currentOffset / listView.pageSize + 1;
			listView.setPageInfo(pageIndex, listView.hasPrevPage, listView.hasNextPage);
			StringUtils.showToast("第" + pageIndex + "页");
		}
		listView.list.setFocusable(true);
		// Only auto-height mode marks the load finished; a paged list leaves loadFinished
		// unchanged.
		if (listView.autoHeight) {
			listView.loadFinished = true;
		}
	}

	BankFinanListRefresher(BankFinanListView view) {
		listView = view;
	}

	final BankFinanListView listView;
}
