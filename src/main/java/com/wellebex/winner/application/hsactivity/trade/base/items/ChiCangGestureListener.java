/*
 * Turns horizontal flings on the owning view into tab switches through showFenshi and refreshTabs;
 * vertical flings, weak flings and scrolls are reported as not handled.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ChiCangGestureListener extends GestureDetector.SimpleOnGestureListener {

    final TradeFenshiChiCangView view;

    /**
     * The value returned here becomes GestureDetector.onTouchEvent's result for the down event, so
     * a caller that passes it on claims the gesture and keeps receiving the later events that make
     * up a fling.
     */
    @Override
    public final boolean onDown(MotionEvent ev) {

        // always true
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, final float velocityX, final float velocityY) {

        // Example: vx=300, vy=-100 is mostly horizontal and above 20, so showFenshi runs and true
        // is returned; vx=-15, vy=5 lies inside ±20 and returns false; equal magnitudes still
        // reach the horizontal checks.
        boolean result = true;

        /**
         * y方向的速度比x方向速度大 则滑动无效
         */
        if(Math.abs(velocityX) < Math.abs(velocityY)){

            result = false;
        }
        /**
         * 右滑
         */
        else if(velocityX > 20f){

            this.view.showFenshi();
        }
        /**
         * 左滑
         */
        else if(velocityX < -20f){

            this.view.refreshTabs();
        }
        /**
         * 其他形式
         */
        else {

            result = false;
        }

        return result;
    }

    /**
     * 忽略滚动
     */
    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    // constructor
    ChiCangGestureListener(TradeFenshiChiCangView tradeFenshiChiCangView){

        this.view = tradeFenshiChiCangView;
    }
}
