/*
 * Page navigation for an AbstractBaseHListView, where pageIndex is the first row shown and
 * pageSize is the step.
 */
package com.wellebex.winner.application.base.viewImpl;

import com.wellebex.winner.application.widget.PageListener;
import com.wellebex.winner.crash.StringUtils;

final class PageNavListener implements PageListener {
    PageNavListener(AbstractBaseHListView abstractBaseHListView) {
        owner = abstractBaseHListView;
    }

    @Override
    public final void onPrevPage() {
        // On the first page, a sorted column other than 0 is re-clicked to toggle the sort order;
        // otherwise the user is told it is the first page.
        if (owner.pageIndex == 0) {
            if (owner.sortFieldId == 0 || owner.sortColumn == 0) {
                StringUtils.showToast("已经是第一页");
            } else {
                owner.hListView.getHeaderView(owner.sortColumn).performClick();
                StringUtils.showToast("切换排序");
            }
            // refresh ends the pull action, because no request is sent in this branch.
            owner.hListView.refresh();
        } else {
            AbstractBaseHListView abstractBaseHListView = owner;
            // With pageIndex 40 and pageSize 20, the new start is 20.
            abstractBaseHListView.startPos = (short) (abstractBaseHListView.pageIndex - owner.pageSize);
            owner.sendRequest();
        }
    }

    @Override
    public final void onNextPage() {
        // With no next page, none is fetched and the refresh spinner is stopped.
        if (!owner.hasNextPage) {
            StringUtils.showToast("已经是最后一页了");
            owner.hListView.refresh();
        } else {
            AbstractBaseHListView abstractBaseHListView = owner;
            // With pageIndex 0 and pageSize 20, the next page starts at row 20.
            abstractBaseHListView.startPos = (short) (abstractBaseHListView.pageIndex + owner.pageSize);
            owner.sendRequest();
        }
    }

    final AbstractBaseHListView owner;
}
