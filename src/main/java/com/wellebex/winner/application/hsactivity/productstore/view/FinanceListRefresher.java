/*
 * Redisplays a finance list after its data arrives. It reattaches the adapter with focus turned
 * off, then either sizes the list to its content or updates the pager and toasts the page number.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import com.wellebex.winner.crash.StringUtils;

final class FinanceListRefresher implements Runnable {

    FinanceListRefresher(FinanceListView view) {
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
            // Page numbers start at 1: an offset of 20 with a page size of 10 gives page 3.
            int currentPage = view.currentOffset / view.pageSize + 1;
            view.setPageInfo(currentPage, view.hasPrevPage, view.hasNextPage);
            StringUtils.showToast((new StringBuilder("\u7B2C")).append(currentPage).append("\u9875").toString());
        }
        view.list.setFocusable(true);
        // loadFinished is set only in auto-height mode; the paged branch leaves it untouched.
        if(view.autoHeight){
        	view.loadFinished = true;
        }
    }

    final FinanceListView view;
}
