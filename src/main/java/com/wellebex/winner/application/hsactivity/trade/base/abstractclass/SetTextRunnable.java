/*
 * Holds a field key and a text so that writing the text into that field of the page's main entrust
 * view can be queued as a Runnable and done when run.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;

final class SetTextRunnable implements Runnable {
    final WinnerTradeEntrustPage page;
    final FieldName key;
    final String text;

    SetTextRunnable(WinnerTradeEntrustPage page, FieldName key, String text) {
        this.page = page;
        this.key = key;
        this.text = text;
    }

    @Override
    public final void run() {
        page.getEntrustMainView().setTextValue(this.key, this.text);
    }
}
