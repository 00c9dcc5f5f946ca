package com.wellebex.winner.trade.views;

/**
 * Writes a price into the price field on the UI thread.
 */
final class PriceTextRunnable implements Runnable {

    final HsTradeNormalEntrustView entrustView;
    final String text;

    PriceTextRunnable(HsTradeNormalEntrustView entrustView, String text) {
        this.entrustView = entrustView;
        this.text = text;
    }

    @Override
    public final void run() {
        entrustView.priceInput.setText(text);
    }
}
