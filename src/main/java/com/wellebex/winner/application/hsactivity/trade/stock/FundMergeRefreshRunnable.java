/*
 * Selects the shareholder entry for the activity's stored fundAccountCode, then starts the fund
 * info query; fundAccountCode must already be set.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

final class FundMergeRefreshRunnable implements Runnable {

    final FundMergeMessageHandler handler;

    FundMergeRefreshRunnable(FundMergeMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.activity.selectShareholder(handler.activity.fundAccountCode);
        handler.activity.queryFundInfo();
    }
}
