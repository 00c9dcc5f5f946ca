package com.wellebex.winner.trade.views;

/**
 * Shows the stock name beside the code (as the code field's hint text) on the UI thread.
 */
final class NameUpdateRunnable implements Runnable {

    final HsTradeNormalEntrustView entrustView;
    final String name;

    NameUpdateRunnable(HsTradeNormalEntrustView entrustView, String name) {
        this.entrustView = entrustView;
        this.name = name;
    }

    @Override
    public final void run() {
        entrustView.codeInput.setHintText(name);
    }
}
