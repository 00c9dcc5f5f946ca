/*
 * Handles messages for MySoftKeyBoard's stock list and posts the list changes back to itself as
 * tasks. A message whose what is 1 re-attaches the existing adapter. A response with id 1039 that
 * arrives while a query is pending fills in names for the saved history entries and builds a new
 * StockListAdapter with a clear-history footer.
 */
package com.wellebex.winner.application.items;

import android.os.Handler;
import android.os.Message;

import com.wellebex.protocol.NamedSecurityKey;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.message.quote.IndexReport;

final class StockListHandler extends Handler {

   final MySoftKeyBoard keyboard ;

   StockListHandler(MySoftKeyBoard softKeyBoard)
   {
      keyboard = softKeyBoard ;
   }
   
   @Override
   public final void handleMessage(Message msg) {
      super.handleMessage(msg);
      // Messages with a null obj are ignored, even when what is 1.
      if (msg.obj != null) {
         if (msg.what == 1)
         {
            if (keyboard.stockList != null && keyboard.quoteRequest != null)
            {
               // Posting runs the adapter change as a later message on this handler's looper.
               post(new AdapterSetTask(this));
            }
         }
         else if (msg.obj instanceof ResponseMessage && keyboard.queryPending)
         {

            ResponseMessage resp = (ResponseMessage) msg.obj;
            switch (resp.getFunctionId())
            {
               case 1039:
               {
                  // With no saved entries the list is cleared, and because the method returns
                  // early, queryPending stays set.
                  if (keyboard.stockEntryList.size() > 0)
                  {
                     IndexReport stockdata = new IndexReport(resp.getBody());
                     keyboard.stockEntries = new StockEntry[keyboard.stockEntryList.size()];
                     keyboard.quotes =  new NamedSecurityKey[keyboard.stockEntryList.size()];
                     // Both arrays are sized to the list, so quotes keeps null at each index whose
                     // entry had no matching record.
                     for (int i = 0 ; i < keyboard.stockEntryList.size(); ++i)
                     {
                        StockEntry stockEntry = keyboard.stockEntryList.get(i);
                        if (stockdata.matchRecord(stockEntry.key))
                        {
                           stockEntry.name = stockdata.lookupValue((byte) 1).toString();
                           stockEntry.label = stockEntry.key.getCode() + MySoftKeyBoard.separator + stockEntry.name + MySoftKeyBoard.separator + stockEntry.key.getMarket();
                           NamedSecurityKey key = new NamedSecurityKey(stockEntry.key.getCode(), (short)stockEntry.key.getMarket());
                           key.setName(stockEntry.name);
                           // The entry's key is replaced by a named key with the same code and
                           // market, so quotes and the entry share one key object.
                           stockEntry.key = key;
                           keyboard.quotes[i] = key;
                        }
                     }
                     
                     // toArray fills the exactly sized stockEntries array, so that field and the
                     // adapter hold the same entries.
                     keyboard.quoteRequest = new StockListAdapter(keyboard,keyboard.activity, MySoftKeyBoard.buildStockItems(keyboard, keyboard.stockEntryList.toArray(keyboard.stockEntries)));
                     if (keyboard.stockList != null)
                     {
                        post(new FooterAttachTask(this));
                     }
                     break;
                  }
                  else
                  {
                     post(new AdapterClearTask(this)) ;
                     return;
                  }
               }
               default:
                  break;
            }
            // This is reached for any response id except the empty-list case, and it ends the
            // pending query.
            MySoftKeyBoard.resetQueryPending(keyboard) ;
         }
      }
   }
}
