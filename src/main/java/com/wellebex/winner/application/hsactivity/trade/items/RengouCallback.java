/*
 * Linkage callback for TradeETFrengouView: a lookup result is stored, the account list is rebuilt
 * for its exchange type and a StockPosition is reported to the view's callback; unlike
 * GufenhuangouCallback it starts no balance query. onClear empties the price label and amount
 * input and drops both results.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.fund.request.ResponseReader;
import com.wellebex.a.c.a.a.request.trade.StockQueryRequest;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.winner.client.StockPosition;

final class RengouCallback implements LinkageCallback {
    final TradeETFrengouView view;

    RengouCallback(TradeETFrengouView view) {
        this.view = view;
    }

    @Override
    public final void onClear() {
        this.view.enablePriceLabel.setText("");
        this.view.amountInput.setText("");
        this.view.holdingQuery = null;
        this.view.orderQuery = null;
    }

    @Override
    public final void onStockInfo(ResponseReader result) {
        this.view.orderQuery = result;
        this.view.setAccountList(this.view.orderQuery.getExchangeType());
        // Only the ResponseReader path calls showHint, after the account list is set.
        this.view.showHint();

        StockPosition position = new StockPosition();
        // The code type is cast to int for the key; the holding path below has no type and sets
        // only the code.
        position.setProduct(new SecurityKey(this.view.orderQuery.getStockCode(), (int) this.view.orderQuery.getCodeType()));
        position.setName(this.view.orderQuery.getStockName());
        if(this.view.callback != null) {
            this.view.callback.onStockSelected(position);
        }
    }

    @Override
    public final void onStockResult(StockQueryRequest result) {
        this.view.holdingQuery = result;
        this.view.setAccountList(this.view.holdingQuery.getExchangeType());

        StockPosition position = new StockPosition();
        SecurityKey key = new SecurityKey();
        key.setCode(this.view.holdingQuery.getStockCode());
        position.setProduct(key);
        position.setName(this.view.holdingQuery.getStockName());
        if(this.view.callback != null) {
            this.view.callback.onStockSelected(position);
        }
    }
}
