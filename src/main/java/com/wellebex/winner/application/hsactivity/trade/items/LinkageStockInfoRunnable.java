/*
 * Applies the first record of a 217 reply to a LinkageViewGroup, choosing between a retry, a
 * confirmed stock and a suggestion list.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Handler;

import com.wellebex.fund.request.ResponseReader;
import com.wellebex.winner.connection.TradeRequests;

final class LinkageStockInfoRunnable implements Runnable {
    final String exchangeType;
    final LinkageMessageHandler handler;
    final ResponseReader reader;

    LinkageStockInfoRunnable(LinkageMessageHandler h, ResponseReader r, String e) {
        this.handler = h;
        this.reader = r;
        this.exchangeType = e;
    }

    @Override
    public final void run() {
        // A blank name or exchange type counts as no match: when lastText is set, a text request
        // for it replaces requestId; otherwise nothing happens.
        if (this.reader.getStockName().trim().length() <= 0 || this.exchangeType.trim().length() <= 0) {
            if (LinkageViewGroup.lastText != null) {
                this.handler.view.requestId = TradeRequests.sendTextRequest((CharSequence) LinkageViewGroup.lastText, (Handler) this.handler.view.handler);
            }
        } else if (this.handler.view.pending) {
            this.handler.view.nameEdit.setText(this.reader.getStockName());
            if (this.handler.view.linkageListener != null) {
                this.handler.view.linkageListener.onStockInfo(this.reader);
            }
        } else {
            LinkageViewGroup.showSuggestions(this.handler.view, this.reader);
        }
    }
}
