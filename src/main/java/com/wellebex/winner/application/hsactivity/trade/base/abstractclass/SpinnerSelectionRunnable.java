/*
 * Holds a field key and a position so that selecting that position in the page's spinner for the
 * key can be queued as a Runnable and done when run.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;

final class SpinnerSelectionRunnable implements Runnable {
    final WinnerTradeEntrustPage page;
    final FieldName key;
    final int position;

    SpinnerSelectionRunnable(WinnerTradeEntrustPage page, FieldName key, int position) {
        this.page = page;
        this.key = key;
        this.position = position;
    }

    @Override
    public final void run() {
        page.getSpinner(this.key).setSelection(this.position);
    }
}
