package com.wellebex.winner.application.hsactivity.quote.trend;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gestures on the intraday chart: a long press inside the chart shows the cursor at that minute,
 * a drag moves it, and a tap off the cursor hides it and clears the info box.
 */
final class GestureCallback implements GestureDetector.OnGestureListener {
   final FenshiView view;

   GestureCallback(FenshiView view) {
      this.view = view;
   }

   @Override
   public final boolean onDown(MotionEvent e) {
      return true;
   }

   @Override
   public final void onShowPress(MotionEvent e) {
   }

   @Override
   public final boolean onSingleTapUp(MotionEvent e) {
      if(view.isSelecting() && !view.isTouchOnMarker(e.getX(), e.getY())) {
         view.selectedIndex = 0;
         FenshiView.clearInfoBoxX(view);
         FenshiView.clearInfoBoxY(view);
         FenshiView.clearInfoBoxWidth(view);
         FenshiView.clearInfoBoxHeight(view);
         view.invalidate();
         return true;
      }
      return false;
   }

   @Override
   public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      view.scrollX = distanceX;
      view.scrollY = distanceY;
      if(view.isSelecting()) {
         view.selectedIndex = view.indexAt(e2.getX());
         view.invalidate();
         return true;
      }
      return false;
   }

   @Override
   public final void onLongPress(MotionEvent e) {
      if(FenshiView.isInChart(view, e.getX(), e.getY()) && view.pointCount > 0) {
         view.selectedIndex = view.indexAt(e.getX());
         view.invalidate();
      }
   }

   @Override
   public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      return false;
   }
}
