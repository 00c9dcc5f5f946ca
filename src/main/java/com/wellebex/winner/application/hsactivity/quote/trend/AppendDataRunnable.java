/*
 * Feeds a pushed message into the compare series of a FenshiView and then redraws the view.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.PushDataMessage;

/**
 * Adds a pushed tick to the compared series and redraws.
 */
final class AppendDataRunnable implements Runnable {
   final FenshiView view;
   final PushDataMessage data;
   final SecurityKey security;

   AppendDataRunnable(FenshiView view, PushDataMessage data, SecurityKey security) {
      this.view = view;
      this.data = data;
      this.security = security;
   }

   @Override
   public final void run() {
      // Without a compare series the push is dropped and nothing is redrawn; the security key is
      // stored but never read here.
      if(view.compareData != null) {
         view.compareData.setContext(data);
         view.invalidate();
      }
   }
}
