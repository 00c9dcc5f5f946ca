/*
 * Detaches the soft keyboard's stock list adapter, so the list shows no rows.
 */
package com.wellebex.winner.application.items;

final class AdapterClearTask implements Runnable
{
   final StockListHandler handler;
   AdapterClearTask(StockListHandler handler)
   {
      this.handler = handler ;
   }

   @Override
   public final void run()
   {
      handler.keyboard.stockList.setAdapter(null);
   }
}
