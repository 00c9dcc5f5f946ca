/*
 * Turns horizontal scroll gestures on the password-change page into moves to the next or previous
 * function, with a shared pause so one swipe does not trigger several moves.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 修改密码页面左右滑动手势监听
 */
final class PasswordGestureListener extends GestureDetector.SimpleOnGestureListener {
    PasswordGestureListener(PasswordActivity hsAct) {
        super();
        this.activity = hsAct;
    }

    @Override
    public final boolean onScroll(final MotionEvent e1, final MotionEvent e2, float distanceX, float distanceY) {
        // lastScrollTime is static on PasswordActivity, so the 500 ms pause holds across listener
        // instances.
        if (System.currentTimeMillis() - PasswordActivity.lastScrollTime < 500) {
            return false;
        }

        boolean isSwipe = false;

        // Mostly vertical scrolls are dropped; so is a scroll with vertical distance over 10 whose
        // horizontal and vertical sizes differ by less than 120, e.g. x 40, y 20.
        if (Math.abs(distanceX) < Math.abs(distanceY)) {
            return false;
        }

        if (Math.abs(distanceY) > minSlide) {
            float dx = Math.abs(distanceX);
            float dy = Math.abs(distanceY);
            float d = Math.abs(dx - dy);
            if (d < maxDeviation) {
                return false;
            }
        }

        // Android reports distance as previous minus current position, so positive distanceX above
        // 30 (finger moved left) opens the next function, below -30 the previous; smaller moves
        // return false and leave the timer alone.
        if (distanceX > swipeThreshold) {
            activity.enabled = true;
            PasswordActivity.lastScrollTime = System.currentTimeMillis();
            isSwipe = PasswordActivity.openNextFunction(activity);
        } else if (distanceX < -swipeThreshold) {
            activity.enabled = true;
            PasswordActivity.lastScrollTime = System.currentTimeMillis();
            isSwipe = PasswordActivity.openPreviousFunction(activity);
        }


        return isSwipe;
    }

    private float swipeThreshold = 30f;
    private float minSlide = 10f;
    private float maxDeviation = 120f;
    final PasswordActivity activity;
}
