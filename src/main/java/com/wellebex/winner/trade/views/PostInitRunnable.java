package com.wellebex.winner.trade.views;

/**
 * Runs after the view is laid out: the code field takes the focus, ready for input.
 */
final class PostInitRunnable implements Runnable {

    final HsTradeNormalEntrustView entrustView;

    PostInitRunnable(HsTradeNormalEntrustView entrustView) {
        this.entrustView = entrustView;
    }

    @Override
    public final void run() {
        entrustView.codeInput.requestFocus();
    }
}
