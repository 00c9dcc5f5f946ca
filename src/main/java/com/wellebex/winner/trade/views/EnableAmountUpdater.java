package com.wellebex.winner.trade.views;

/**
 * Shows the subscribable amount from a 28525 reply on the UI thread.
 */
final class EnableAmountUpdater implements Runnable {
    final RationHandler handler;
    final String enableAmount;

    EnableAmountUpdater(RationHandler handler, String enableAmount) {
        this.handler = handler;
        this.enableAmount = enableAmount;
    }

    @Override
    public final void run() {
        handler.view.setEnableAmount(enableAmount); // 最大可申购额度
    }
}
