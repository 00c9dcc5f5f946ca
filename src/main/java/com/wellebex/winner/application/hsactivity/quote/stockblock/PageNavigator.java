/*
 * Handles previous and next page gestures for a BaseHList by moving startPos one page and asking
 * the list's page listener to reload. The reply handler later copies startPos into pageOffset.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import com.wellebex.winner.application.widget.PageListener;
import com.wellebex.winner.crash.StringUtils;

final class PageNavigator implements PageListener {
   final BaseHList list;


   PageNavigator(BaseHList list) {
      this.list = list;
   }

   @Override
   public final void onPrevPage() {
      // On the first page, going back instead simulates a click on the current sort column's
      // header, provided a sort column and field are set.
      if(this.list.pageOffset == 0) {
         if(this.list.sortFieldId != 0 && this.list.sortColumn != 0) {
            this.list.getColumnView(this.list.sortColumn).performClick();
            StringUtils.showToast("切换排序");
         } else {
            StringUtils.showToast("已经是第一页");
         }
      } else {
         // Example: pageOffset 40 with pageSize 20 gives startPos 20.
         short start = (short)(this.list.pageOffset - this.list.pageSize);
         this.list.startPos = start;
         if(this.list.pageListener != null) {
            this.list.pageListener.onRefresh();
         }
      }

   }

   @Override
   public final void onNextPage() {
      // hasNextPage is set by the reply handler only when the server returned pageSize + 1 rows.
      if(!this.list.hasNextPage) {
         StringUtils.showToast("已经是最后一页了");
      } else {
         short start = (short)(this.list.pageOffset + this.list.pageSize);
         this.list.startPos = start;
         if(this.list.pageListener != null) {
            this.list.pageListener.onRefresh();
         }
      }

   }
}
