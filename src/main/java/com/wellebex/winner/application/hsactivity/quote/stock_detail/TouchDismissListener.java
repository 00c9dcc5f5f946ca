/*
 * Touch handler that dismisses both the image pop-up and the cross-screen pop-up on any touch, and
 * returns true so the event is consumed.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.MotionEvent;
import android.view.View;

final class TouchDismissListener implements View.OnTouchListener {

    final StockDetailActivity activity;

    TouchDismissListener(StockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        activity.imagePopup.dismiss();
        activity.crossScreenPopup.dismiss();
        return true;
    }
}
