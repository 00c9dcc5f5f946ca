/*
 * Puts the clear-history footer under the keyboard's stock list, sets the quote adapter, and wires
 * the footer's click to clear the history.
 */
package com.wellebex.winner.application.items;

final class FooterAttachTask implements Runnable
{
   final StockListHandler handler;

   FooterAttachTask(StockListHandler handler)
   {
      this.handler = handler ;
   }
   
   @Override
   public final void run()
   {
      // Removing the footer before adding it keeps a single copy when this task runs more than
      // once.
      handler.keyboard.stockList.removeFooterView(handler.keyboard.clearHistoryView);
      handler.keyboard.stockList.addFooterView(handler.keyboard.clearHistoryView);
      handler.keyboard.stockList.setAdapter(handler.keyboard.quoteRequest);
      handler.keyboard.clearHistoryView.setOnClickListener(new ClearListClickListener(this));
   }
}
