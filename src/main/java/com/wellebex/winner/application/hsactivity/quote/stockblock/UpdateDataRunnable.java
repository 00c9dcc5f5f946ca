/*
 * Applies one push message, posted by BaseHList.onPush, to the list's adapter on the view's thread
 * and then redraws the rows.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import com.wellebex.winner.application.hsactivity.base.adapter.StockQuoteAdapter;
import com.wellebex.protocol.message.quote.PushDataMessage;

final class UpdateDataRunnable implements Runnable {
   final BaseHList list;
   final PushDataMessage message;


   UpdateDataRunnable(BaseHList list, PushDataMessage message) {
      this.list = list;
      this.message = message;
   }

   @Override
   public final void run() {
      StockQuoteAdapter quoteAdapter = this.list.adapter;
      PushDataMessage pushData = this.message;
      byte sortOrder = this.list.sortOrder;
      byte[] columnKeys = this.list.columnKeys;
      int sortColumn = this.list.sortColumn;
      // headerFields must be set and sortColumn must lie within it, or this lookup throws before
      // the adapter is touched.
      Integer sortField = Integer.valueOf(this.list.headerFields[this.list.sortColumn]);
      // The adapter takes the whole push message through applyFilter, and notifyDataSetChanged
      // then redraws from its updated data.
      quoteAdapter.applyFilter(pushData);
      this.list.adapter.notifyDataSetChanged();
   }
}
