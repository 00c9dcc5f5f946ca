package com.wellebex.winner.application.hsactivity.productstore.view;

import com.wellebex.winner.crash.StringUtils;

final class FundListRefresher implements Runnable {

    FundListRefresher(FundListView view) {
        this.view = view;
    }

    /**
     * Same flow as the finance list, but loadFinished is set in both auto-height and paged modes.
     */
    public final void run() {
        view.listView.setFocusable(false);
        view.onResponse(view.response);

        // 高度自适应
        if (view.autoHeight)
        {
            view.fitListHeight();

        }else
        {
            // The page number is 1-based. For example, offset 0 with page size 10 gives page 1.
            int currentPage = view.currentOffset / view.pageSize + 1;
            view.loadPage(currentPage, view.hasPrevPage, view.hasNextPage);
            StringUtils.showToast((new StringBuilder("\u7B2C")).append(currentPage).append("\u9875").toString());
        }
        view.listView.setFocusable(true);
        view.loadFinished = true;
    }

    final FundListView view;
}
