/*
 * Re-sorts an AbstractBaseHListView when a header is clicked, using the column index stored in the
 * header TextView's tag.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.view.View;
import android.widget.TextView;

final class HeaderClickListener implements android.view.View.OnClickListener {
    HeaderClickListener(AbstractBaseHListView abstractBaseHListView) {
        owner = abstractBaseHListView;
    }

    @Override
    public final void onClick(View view) {
        int oldSortFieldId = owner.sortFieldId;
        if ((view instanceof TextView) && view.getTag() != null) {
            int columnIndex = ((Integer) view.getTag()).intValue();
            // Columns whose id is -1 cannot be sorted, so the click is ignored.
            if (owner.columnIds[columnIndex] == -1)
                return;
            // Restores the previous sort column's plain title before switching columns.
            if (owner.titleMap.get(owner.sortFieldId) != null)
                owner.hListView.setColumnText(owner.sortColumn, owner.titleMap.get(owner.sortFieldId));
            owner.sortColumn = columnIndex;
            owner.sortFieldId = owner.columnIds[owner.sortColumn];
            if (oldSortFieldId == owner.sortFieldId) {
                // A second click on an ascending column while loading is set falls back to column
                // 0, with owner.offset as the field id and no title suffix.
                if (owner.loading && owner.sortOrder == 0 && owner.sortFieldId != 0) {
                    owner.sortColumn = 0;
                    owner.sortFieldId = owner.offset;
                    owner.sortTitleSuffix = null;
                } else {
                    // XOR with 1 toggles the order: 1 becomes 0 and 0 becomes 1.
                    owner.sortOrder = (byte)(owner.sortOrder ^ 1);
                }
            } else {
                // A newly chosen column always starts with order 1.
                owner.sortOrder = 1;
            }
            AbstractBaseHListView abstractBaseHListView = owner;
            // Paging restarts at the first row for the new order before the request is sent.
            owner.pageIndex = 0;
            abstractBaseHListView.startPos = 0;
            if (owner.titleMap.get(owner.sortFieldId) != null)
                owner.sortTitleSuffix = owner.titleMap.get(owner.sortFieldId);
            AbstractBaseHListView.trackEvent(owner.getSortField());
            owner.sendRequest();
            return;
        }
    }

    final AbstractBaseHListView owner;
}
