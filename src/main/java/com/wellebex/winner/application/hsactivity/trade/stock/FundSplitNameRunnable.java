/*
 * Shows the name held by the activity's stockInfo in the fund name field; stockInfo must already
 * be set.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

final class FundSplitNameRunnable implements Runnable {

    final FundSplitMessageHandler handler;

    FundSplitNameRunnable(FundSplitMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.activity.fundNameEdit.setText(handler.activity.stockInfo.getName());
    }
}
