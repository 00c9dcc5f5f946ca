/*
 * Puts the asset summary back to its empty look: a plain total label with no value, and dash
 * placeholders in the market value, available and quota fields.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

final class ZiChanResetRunnable implements Runnable {
    final TradeZiChanView view;

    ZiChanResetRunnable(TradeZiChanView v) {
        this.view = v;
    }

    @Override
    public final void run() {
        this.view.totalLabel.setText("总资产:");
        this.view.totalValue.setText("");
        this.view.marketValueView.setText("---");
        this.view.availableView.setText("---");
        this.view.quotaView.setText("---");
    }
}
