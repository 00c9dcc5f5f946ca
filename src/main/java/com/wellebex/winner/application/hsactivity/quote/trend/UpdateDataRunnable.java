/*
 * Applies a pushed message to the series the FenshiView is drawing, option or trend. It reloads
 * that series' stock info for the security, then copies its size into pointCount before redrawing.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.PushDataMessage;

/**
 * Adds a pushed tick to the series being shown (option or trend) and redraws.
 */
final class UpdateDataRunnable implements Runnable {
   final FenshiView view;
   final PushDataMessage data;
   final SecurityKey security;

   UpdateDataRunnable(FenshiView view, PushDataMessage data, SecurityKey security) {
      this.view = view;
      this.data = data;
      this.security = security;
   }

   @Override
   public final void run() {
      if(view.isOption) {
         if(view.optionData != null) {
            view.optionData.setContext(data);
            view.optionData.loadStockInfo(security);
            // pointCount follows the series size, so the long-press check in GestureCallback sees
            // the new number of points.
            view.pointCount = view.optionData.getCount();
         }
      } else if(view.trendData != null) {
         view.trendData.setContext(data);
         view.trendData.loadStockInfo(security);
         view.pointCount = view.trendData.getCount();
      }
      // The redraw runs even when the chosen series is null.
      view.invalidate();
   }
}
