/*
 * Turns overscroll gestures on the fund detail tabs into paging. The shared offset moves by one
 * page size per gesture, and the matching list request is issued again through FundDetailView.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.widget.OverscrollListener;
import com.wellebex.winner.crash.StringUtils;

/**
 * Overscroll paging for the fund detail tabs. Only the dividend and notice tabs reload data, and
 * other tabs just change the offset.
 */
final class FundDetailPageListener
    implements OverscrollListener {


    FundDetailPageListener(FundDetailView view) {
        this.view = view;
    }

    public final void onScrolled(int offsetX, int offsetY) {
    }

    public final void onPreviousPage() {
        // The first page is recognised by offset 0. The tab listener resets offset to 0 and paging
        // moves it only in pageSize steps, so with a page size of 10 the offset runs 0, 10, 20 and
        // stops at 0.
        if (view.offset == 0)
            StringUtils.showToast("\u5df2\u7ecf\u662f\u7b2c\u4e00\u9875\u4e86");
        else
        {
            view.offset -= view.pageSize;
            if (view.checkedTab == R.id.product_fenhong) {
                FundDetailView.requestInfoList101111(view, view.offset);
            } else
            	if (view.checkedTab == R.id.product_notice) {
            		FundDetailView.requestInfoList101110(view, view.offset);
            	}
        }
    }

    public final void onNextPage() {
        // hasNextPage comes from the view's last list load; when it is false, the offset is left
        // unchanged.
        if (!view.hasNextPage)
            StringUtils.showToast("\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u9875\u4e86");
        else
        {
            // The offset is updated before the request, so the new page is fetched: offset 10 with
            // a page size of 10 requests offset 20.
            view.offset += view.pageSize;
            if (view.checkedTab == R.id.product_fenhong) {
                FundDetailView.requestInfoList101111(view, view.offset);
            } else
            	if (view.checkedTab == R.id.product_notice) {
            		FundDetailView.requestInfoList101110(view, view.offset);
            	}
        }
    }

    final FundDetailView view;
}
