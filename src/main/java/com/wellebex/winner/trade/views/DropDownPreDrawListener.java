package com.wellebex.winner.trade.views;

import android.view.ViewTreeObserver;

/**
 * Opens the code suggestions once the new adapter has been laid out, then removes itself.
 */
final class DropDownPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final HsTradeNormalEntrustView entrustView;

    DropDownPreDrawListener(HsTradeNormalEntrustView entrustView) {
        this.entrustView = entrustView;
    }

    @Override
    public final boolean onPreDraw() {
        entrustView.codeInput.getViewTreeObserver().removeOnPreDrawListener(this);
        if (entrustView.codeInput.getAdapter() != null && entrustView.codeInput.hasFocus()) {
            entrustView.codeInput.showDropDown();
        }
        return true;
    }
}
