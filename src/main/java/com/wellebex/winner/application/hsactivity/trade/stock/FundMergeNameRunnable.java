/*
 * Shows the name held by the activity's queryResult in the fund name field; queryResult must
 * already be set.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

final class FundMergeNameRunnable implements Runnable {

    final FundMergeMessageHandler handler;

    FundMergeNameRunnable(FundMergeMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.activity.fundNameEdit.setText(handler.activity.queryResult.getName());
    }
}
