/*
 * Handles clicks on the list's column headers. The clicked column becomes the sort column, and the
 * direction flips or resets. The arrow mark moves to the new header, and the list's refresh
 * listener is told so that data is re-requested.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.view.View;
import android.widget.TextView;

final class SortHeaderClickListener implements View.OnClickListener {
   final BaseHList list;
   String headerText;


   SortHeaderClickListener(BaseHList list) {
      this.list = list;
      this.headerText = null;
   }

   @Override
   public final void onClick(View view) {
      int previousFieldId = this.list.sortFieldId;
      // Header views carry their column index as an Integer tag; columns whose field id is -1 are
      // not sortable and ignore clicks.
      if(view instanceof TextView && view.getTag() != null) {
         int column = ((Integer)view.getTag()).intValue();
         if(this.list.headerFields[column] != -1) {
            // Restores the previous sort header's plain title, without its arrow, before the sort
            // column moves.
            if(this.list.headerTitleMap.get(this.list.sortFieldId) != null) {
               this.list.setColumnText(this.list.sortColumn, this.list.headerTitleMap.get(this.list.sortFieldId));
            }

            this.list.sortColumn = column;
            this.list.sortFieldId = this.list.headerFields[this.list.sortColumn];
            if(previousFieldId == this.list.sortFieldId) {
               // same column clicked again: reverse the order
               this.list.sortOrder ^= 1;
            } else {
               // A different sort field restarts at the first page in order 1, which shows the
               // down arrow.
               this.list.pageOffset = 0;
               this.list.startPos = 0;
               this.list.sortOrder = 1;
            }

            if(this.list.sortOrder == 0) {
               this.headerText = this.list.headerTitleMap.get(this.list.sortFieldId) + "↑";
            } else {
               this.headerText = this.list.headerTitleMap.get(this.list.sortFieldId) + "↓";
            }

            this.list.setHeaderText(this.list.sortColumn, this.headerText);
            // A non-empty extraTitle replaces the arrowed title on the sort header.
            if(this.list.extraTitle != null && this.list.extraTitle.length() != 0) {
               this.list.setColumnText(this.list.sortColumn, this.list.extraTitle);
            }

            if(this.list.refreshListener != null) {
               SortChangeListener listener = this.list.refreshListener;
               int sortColumn = this.list.sortColumn;
               String extraTitle = this.list.extraTitle;
               listener.onSortChanged();
            }
         }
      }

   }
}
