/*
 * Forwards every touch on the view it is attached to into the owning view's dispatchTouch, and
 * reports that method's result as whether the event was consumed.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.MotionEvent;
import android.view.View;

final class ChiCangTouchListener implements View.OnTouchListener{

    final TradeFenshiChiCangView view;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        return this.view.dispatchTouch(motionEvent);
    }

    // initializer
    ChiCangTouchListener(TradeFenshiChiCangView tradeFenshiChiCangView) {

        this.view = tradeFenshiChiCangView;
    }
}
