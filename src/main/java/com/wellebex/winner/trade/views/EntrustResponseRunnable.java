package com.wellebex.winner.trade.views;

/**
 * Hands the reply kept by EntrustHandler to the entrust view on the UI thread.
 */
final class EntrustResponseRunnable implements Runnable {

    final EntrustHandler handler;

    EntrustResponseRunnable(EntrustHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.entrustView.showResult(handler.response);
    }
}
