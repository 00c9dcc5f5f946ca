/*
 * Adapter that forwards entrust-input events to EntrustView: reset clears the stock with false, a
 * chosen position sets the stock, a changed code goes to onPriceChanged and changed text goes to
 * checkEnableAmount.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustCallback;
import com.wellebex.winner.client.StockPosition;

final class EntrustViewTradeCallback implements TradeNormalEntrustCallback {

    EntrustViewTradeCallback(EntrustView entrustView) {
        this.entrustView = entrustView;
    }

    @Override
    public void onReset() {
        entrustView.clearStock(false);
    }

    @Override
    public void onStockSelected(StockPosition stockPosition) {
        entrustView.setStock(stockPosition);
    }

    @Override
    public void onCodeChanged(String code) {
        // The stock code, not a price, is the argument here.
        entrustView.onPriceChanged(code);
    }

    @Override
    public void onTextChanged(String msg) {
        entrustView.checkEnableAmount(msg);
    }

    final EntrustView entrustView;
}
