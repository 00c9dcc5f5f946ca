/*
 * When the input is exactly a single minus sign, sets queryLocked, so EntrustInputWatcher skips
 * its next code change instead of querying.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.base.interfaces.InputCallback;

final class NegativeInputFlagListener implements InputCallback {
    final TradeNormalEntrustView view;

    NegativeInputFlagListener(TradeNormalEntrustView v) {
        this.view = v;
    }

    @Override
    public final void onInput(CharSequence s) {
        if (s.toString().equals("-")) {
            this.view.queryLocked = true;
        }
    }
}
