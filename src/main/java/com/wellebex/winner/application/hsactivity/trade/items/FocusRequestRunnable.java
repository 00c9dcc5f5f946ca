/*
 * When run, passes the stored text to the view's notifyInput and only then moves focus to the
 * amount field.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

final class FocusRequestRunnable implements Runnable {
    final String text;
    final TradeNormalEntrustView view;

    FocusRequestRunnable(TradeNormalEntrustView v, String txt) {
        this.view = v;
        this.text = txt;
    }

    @Override
    public final void run() {
        this.view.notifyInput(this.text);
        this.view.amountEdit.requestFocus();
    }
}
