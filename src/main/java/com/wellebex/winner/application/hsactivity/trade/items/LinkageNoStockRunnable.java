/*
 * Applies the first record of a 6304 stock query to the linkage group. The name field is always
 * set from the record. A blank name or a blank exchange type then resets the linkage and shows a
 * no-such-code toast. Otherwise the listener, if set, receives the record.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.a.c.a.a.request.trade.StockQueryRequest;
import com.wellebex.winner.crash.StringUtils;

final class LinkageNoStockRunnable implements Runnable {
    final String exchangeType;
    final LinkageMessageHandler handler;
    final StockQueryRequest reader;

    LinkageNoStockRunnable(LinkageMessageHandler h, StockQueryRequest r, String e) {
        this.handler = h;
        this.reader = r;
        this.exchangeType = e;
    }

    @Override
    public final void run() {
        this.handler.view.nameEdit.setText(this.reader.getStockName());
        if (this.reader.getStockName().trim().length() <= 0 || this.exchangeType.trim().length() <= 0) {
            this.handler.view.postLinkage(this.handler.view.linkageListener);
            StringUtils.showToast("无此证券代码");
        } else if (this.handler.view.linkageListener != null) {
            this.handler.view.linkageListener.onStockResult(this.reader);
        }
    }
}
