/*
 * When run, calls onClear on the TradeDataListener it was built with; that listener must be
 * non-null, because run does not check it.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

final class OfflineLinkageCallRunnable implements Runnable {
    final OfflineLinkageViewGroup group;
    final TradeDataListener callback;

    OfflineLinkageCallRunnable(OfflineLinkageViewGroup v, TradeDataListener i) {
        this.group = v;
        this.callback = i;
    }

    @Override
    public final void run() {
        this.callback.onClear();
    }
}
