/*
 * Redisplays the fund list after new data arrives. It reattaches the adapter with focus turned
 * off, then either fits the list height or updates the pager and toasts the page number. In both
 * modes it ends by marking the load finished.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import com.wellebex.winner.crash.StringUtils;

final class FundListRefresher implements Runnable {

    FundListRefresher(FundListView view) {
        this.view = view;
    }

    public final void run() {
        view.list.setFocusable(false);
        view.setListAdapter(view.adapter);

        // 高度自适应
        if (view.autoHeight)
        {
            view.fitListHeight();

        }else
        {
            // Page numbers start at 1: an offset of 0 with a page size of 10 gives page 1.
            int currentPage = view.currentOffset / view.pageSize + 1;
            view.setPageInfo(currentPage, view.hasPrevPage, view.hasNextPage);
            StringUtils.showToast((new StringBuilder("\u7B2C")).append(currentPage).append("\u9875").toString());
        }
        view.list.setFocusable(true);
        view.loadFinished = true;
    }

    final FundListView view;
}
