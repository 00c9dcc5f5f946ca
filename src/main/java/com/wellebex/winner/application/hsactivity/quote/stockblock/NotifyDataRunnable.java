/*
 * Runs on the handler's thread after rows arrive. It redraws the adapter, and resets the selection
 * only when the reply answers the list's latest request id.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

final class NotifyDataRunnable implements Runnable {
   final StockListHandler handler;
   final int requestId;


   NotifyDataRunnable(StockListHandler handler, int requestId) {
      this.handler = handler;
      this.requestId = requestId;
   }

   @Override
   public final void run() {
      this.handler.list.adapter.notifyDataSetChanged();
      if(this.handler.list.requestId == this.requestId) {
         this.handler.list.resetSelection();
      }

   }
}
