/*
 * Applies the first record of a stock query to the offline linkage group. The name field is always
 * set from the record. A blank name or a blank exchange type then hands the callback to
 * postToCallback and shows a no-such-code toast. Otherwise the callback, if set, gets the record
 * through onDataLoaded.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.a.c.a.a.request.trade.StockQueryRequest;
import com.wellebex.winner.crash.StringUtils;

final class OfflineLinkageStockRunnable implements Runnable {
    final String exchangeType;
    final OfflineLinkageHandler handler;
    final StockQueryRequest reader;

    OfflineLinkageStockRunnable(OfflineLinkageHandler h, StockQueryRequest r, String e) {
        this.handler = h;
        this.reader = r;
        this.exchangeType = e;
    }

    @Override
    public final void run() {
        this.handler.view.nameEdit.setText(this.reader.getStockName());
        if (this.reader.getStockName().trim().length() <= 0 || this.exchangeType.trim().length() <= 0) {
            OfflineLinkageViewGroup.postToCallback(this.handler.view, this.handler.view.callback);
            StringUtils.showToast("无此证券代码");
        } else if (this.handler.view.callback != null) {
            this.handler.view.callback.onDataLoaded(this.reader);
        }
    }
}
