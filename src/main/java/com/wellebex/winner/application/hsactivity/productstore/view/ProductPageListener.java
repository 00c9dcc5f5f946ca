/*
 * Moves a ProductBaseListView one page back or forward by shifting currentOffset by pageSize and
 * calling loadPage with the new offset. At either end it only hides the loading indicator.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import com.wellebex.winner.application.widget.PageListener;

final class ProductPageListener implements PageListener {

	@Override
	public final void onPrevPage() {
		if (listView.currentOffset != 0) {
			listView.currentOffset -= listView.pageSize;
			// Cleared so that a loadPage which checks loadFinished does not skip the request.
			listView.loadFinished = false;
			listView.loadPage(listView.currentOffset);
		} else {
			listView.hideLoading();
		}
	}

	@Override
	public final void onNextPage() {
		if (listView.hasNextPage) {
			listView.currentOffset = (short) (listView.currentOffset + listView.pageSize);
			listView.loadFinished = false;
			listView.loadPage(listView.currentOffset);
		} else {
			listView.hideLoading();
		}
	}

	ProductPageListener(ProductBaseListView view) {
		listView = view;
	}

	final ProductBaseListView listView;
}
