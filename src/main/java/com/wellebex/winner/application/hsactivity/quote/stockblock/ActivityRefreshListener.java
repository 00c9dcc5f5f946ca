/*
 * Relays each sort change reported by the list to the block activity, which then re-requests its
 * current rows.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

final class ActivityRefreshListener implements SortChangeListener {
   final StockBlockActivity activity;


   ActivityRefreshListener(StockBlockActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onSortChanged() {
      this.activity.refreshList();
   }
}
