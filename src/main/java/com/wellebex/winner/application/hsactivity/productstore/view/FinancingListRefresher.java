package com.wellebex.winner.application.hsactivity.productstore.view;

import com.wellebex.winner.crash.StringUtils;

final class FinancingListRefresher implements Runnable {

    FinancingListRefresher(FinancingListView view) {
        this.view = view;
    }

    /**
     * Rebuilds the list, updates the pager, and marks loading finished last, after the view
     * callback has run.
     */
    public final void run() {
        view.onResponse(view.response);

        int currentPage = view.currentOffset / view.pageSize + 1;
        view.loadPage(currentPage, view.hasPrevPage, view.hasNextPage);
        // In silent mode the page toast is skipped, but the pager is still updated.
        if(!view.silent)
            StringUtils.showToast("\u7B2C" + currentPage + "\u9875");
        FinancingListView.access$1300(view);
        view.loadFinished = true;
    }

    final FinancingListView view;
}
