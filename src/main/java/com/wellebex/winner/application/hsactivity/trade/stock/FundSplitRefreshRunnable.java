/*
 * Selects the account matching the activity's exchangeType, then calls the static
 * queryAvailableAmount for that activity; exchangeType must be set first.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

final class FundSplitRefreshRunnable implements Runnable {

    final FundSplitMessageHandler handler;

    FundSplitRefreshRunnable(FundSplitMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.activity.selectAccount(handler.activity.exchangeType);
        FundSplitActivity.queryAvailableAmount(handler.activity);
    }
}
