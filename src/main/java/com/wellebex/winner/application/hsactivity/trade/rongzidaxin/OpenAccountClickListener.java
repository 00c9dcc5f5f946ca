package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the form outside an input closes the soft keyboard; the touch itself still goes on to
 * the form.
 */
final class OpenAccountClickListener implements View.OnTouchListener {
    final RZDXTradeBaseActivity activity;

    OpenAccountClickListener(RZDXTradeBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.activity.hideKeyboard();
        return false;
    }
}
