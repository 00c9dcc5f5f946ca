/*
 * Writes the available balance text passed in by the handler into availableAmountEdit; the handler
 * creates it only for non-empty values.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

final class FundSplitStatusRunnable implements Runnable {

    final FundSplitMessageHandler handler;
    final String text;

    FundSplitStatusRunnable(FundSplitMessageHandler handler, String text) {
        this.handler = handler;
        this.text = text;
    }

    @Override
    public final void run() {
        handler.activity.availableAmountEdit.setText(text);
    }
}
