/*
 * Handles replies about the block screen's own title stock. A combined packet with function id
 * 36862 is split into sub-messages. Quote and snapshot parts update the activity stock's prices
 * and name, and the title is redrawn. The progress dialog is dismissed after every success
 * callback, whatever the reply held.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.os.Message;

import com.wellebex.protocol.message.quote.BaseMessage;
import com.wellebex.protocol.message.quote.CombinedPacket;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.quote.message.codec.MessageFactory;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

final class StockBlockHandler extends ResponseHandler {
   final StockBlockActivity activity;


   StockBlockHandler(StockBlockActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onFinished() {}

   @Override
   public final void onSuccess(Message msg) {
      if(msg.obj != null && msg.obj instanceof ResponseMessage) {
         ResponseMessage response = (ResponseMessage)msg.obj;
         switch(response.getFunctionId()) {
         case 36862:
            // The payload holds count sub-packets; MessageFactory decodes each one into its own
            // message type.
            CombinedPacket packet = new CombinedPacket(response.getPayload());
            if(packet.getData() != null) {
               int count = packet.getCount();
               int index = 0;

               while(index < count) {
                  BaseMessage message = MessageFactory.create(packet.getPacket(index));
                  if(message instanceof QuoteView) {
                     QuoteView quote = (QuoteView)message;
                     if(quote != null && quote.getData() != null) {
                        // The quote is first pointed at the activity's stock with selectKey; its
                        // last price then goes to the cost price and its description to the name.
                        quote.selectKey(this.activity.stock.getProduct());
                        this.activity.stock.setCostPrice(quote.getLastPrice());
                        this.activity.stock.setName(quote.getDescription());
                        this.activity.refreshTitle();
                     }
                  } else if(message instanceof StockSnapshot) {
                     StockSnapshot snapshot = (StockSnapshot)message;
                     // A snapshot updates the current price only when loadStockInfo succeeds for
                     // the activity's stock; the percent text is then cleared to null.
                     if(snapshot != null && snapshot.getData() != null && snapshot.loadStockInfo(this.activity.stock.getProduct())) {
                        this.activity.stock.setCurrentPrice(snapshot.getLastPrice());
                        this.activity.stock.setPercentText((String)null);
                     }
                  }

                  ++index;
               }
            }
            break;
         default:
            break;
         }
      }

      // Runs for every message reaching onSuccess, including ones with other function ids or no
      // ResponseMessage.
      this.activity.dismissProgressDialog();
   }
}
