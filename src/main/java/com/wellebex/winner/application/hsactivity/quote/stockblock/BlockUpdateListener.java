/*
 * Relays paging refreshes to the block activity, so it re-requests rows from the list's new start
 * position.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

final class BlockUpdateListener implements RefreshListener {
   final StockBlockActivity activity;


   BlockUpdateListener(StockBlockActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onRefresh() {
      this.activity.refreshList();
   }
}
