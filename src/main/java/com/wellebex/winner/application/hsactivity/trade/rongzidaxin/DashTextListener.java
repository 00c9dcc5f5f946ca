/*
 * Sets the activity's skipNextTextChange flag when the input is exactly "-"; any other input
 * leaves the flag as it is rather than clearing it.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import com.wellebex.winner.application.hsactivity.base.interfaces.InputCallback;

final class DashTextListener implements InputCallback {
    final RZDXTradeBaseActivity activity;

    DashTextListener(RZDXTradeBaseActivity rzdxTradeBaseActivity) {
        this.activity = rzdxTradeBaseActivity;
    }

    @Override
    public final void onInput(CharSequence input) {
        if (input.toString().equals("-")) {
            this.activity.skipNextTextChange = true;
        }
    }
}
