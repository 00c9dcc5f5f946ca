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
        view.setListAdapter(view.adapter);

        int currentPage = view.currentOffset / view.pageSize + 1;
        view.setPageInfo(currentPage, view.hasPrevPage, view.hasNextPage);
        // On the first load the page toast is skipped, but the pager is still updated.
        if(!view.firstLoad)
            StringUtils.showToast("\u7B2C" + currentPage + "\u9875");
        FinancingListView.clearFirstLoad(view);
        view.loadFinished = true;
    }

    final FinancingListView view;
}
