package com.wellebex.winner.application.hsactivity.quote.trend;

/**
 * Redraws the intraday chart on the UI thread.
 */
final class RefreshRunnable implements Runnable {
   final FenshiView view;

   RefreshRunnable(FenshiView view) {
      this.view = view;
   }

   @Override
   public final void run() {
      view.invalidate();
   }
}
