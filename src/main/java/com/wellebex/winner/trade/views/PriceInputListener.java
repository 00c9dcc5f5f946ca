package com.wellebex.winner.trade.views;

import com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener;

/**
 * Price field watcher: each accepted change is reported to the page (which then queries the
 * enable amount for that price).
 */
final class PriceInputListener implements ValidationListener {

    final HsTradeNormalEntrustView entrustView;

    PriceInputListener(HsTradeNormalEntrustView entrustView) {
        this.entrustView = entrustView;
    }

    @Override
    public final void onTextChanged(CharSequence s) {
        entrustView.notifyChanged(s);
    }
}
