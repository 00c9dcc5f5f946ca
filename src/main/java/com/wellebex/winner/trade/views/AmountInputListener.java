package com.wellebex.winner.trade.views;

import com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener;

/**
 * Amount field watcher: typing an amount by hand drops the quick-ratio button selection.
 */
final class AmountInputListener implements ValidationListener {

    final HsTradeNormalEntrustView entrustView;

    AmountInputListener(HsTradeNormalEntrustView entrustView) {
        this.entrustView = entrustView;
    }

    @Override
    public final void onTextChanged(CharSequence s) {
        if (entrustView.amountInput.hasFocus()) {
            entrustView.quickButtons.clearSelection();
        }
    }
}
