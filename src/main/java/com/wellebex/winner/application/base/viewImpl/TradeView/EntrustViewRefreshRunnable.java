/*
 * Runnable posted by EntrustViewHandler.onFinished that turns the trade button of the handler's
 * EntrustView back on.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

final class EntrustViewRefreshRunnable implements Runnable {

    EntrustViewRefreshRunnable(EntrustViewHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.entrustView.setTradeButtonEnabled(true);
    }

    final EntrustViewHandler handler;
}
