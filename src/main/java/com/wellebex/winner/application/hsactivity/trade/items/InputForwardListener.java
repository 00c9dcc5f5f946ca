/*
 * Passes every validated text change of a TradeNormalEntrustView field straight to the view's
 * notifyInput, with no filtering or state checks.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener;

final class InputForwardListener implements ValidationListener {
    final TradeNormalEntrustView view;

    InputForwardListener(TradeNormalEntrustView v) {
        this.view = v;
    }

    @Override
    public final void onValidate(CharSequence s) {
        this.view.notifyInput(s);
    }
}
