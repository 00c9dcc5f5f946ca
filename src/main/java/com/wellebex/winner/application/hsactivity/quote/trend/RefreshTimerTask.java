package com.wellebex.winner.application.hsactivity.quote.trend;

import java.util.TimerTask;

/**
 * Animates the flashing circle on the newest point: each tick grows the circle and shrinks the
 * flash; when the flash is spent both start again.
 */
final class RefreshTimerTask extends TimerTask {
   final FenshiView view;

   RefreshTimerTask(FenshiView view) {
      this.view = view;
   }

   @Override
   public final void run() {
      if(FenshiView.shrinkFlashRadius(view) <= 0) {
         FenshiView.resetFlashRadius(view);
         FenshiView.resetCircleRadius(view);
      } else {
         FenshiView.growCircleRadius(view);
      }
      view.postInvalidate();
   }
}
