/*
 * Writes the available amount text passed in by the handler into the activity's
 * availableAmountEdit; the handler creates it only for non-empty values.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

final class FundMergeStatusRunnable implements Runnable {

    final FundMergeMessageHandler handler;
    final String text;

    FundMergeStatusRunnable(FundMergeMessageHandler handler, String text) {
        this.handler = handler;
        this.text = text;
    }

    @Override
    public final void run() {
        handler.activity.availableAmountEdit.setText(text);
    }
}
