/*
 * Starts the quote lookup for the confirm buy/sell screen, using quoteRequested on the activity to
 * ignore further taps while it stays set.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

import com.wellebex.winner.connection.TradeRequests;

final class OrderSubmitClickListener implements android.view.View.OnClickListener {
    final NewthridmarketConfirmBuySellActivity activity;

    OrderSubmitClickListener(NewthridmarketConfirmBuySellActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!this.activity.quoteRequested) {
            this.activity.quoteRequested = true;
            activity.showProgressDialog();
            String exchange = "";
            // The exchange sent is the opposite side: an IB trade queries 6S and an IS trade
            // queries 6B; any other trade type sends an empty string.
            if (this.activity.tradeType == TradeType.IB) {
                exchange = "6S";
            } else if (this.activity.tradeType == TradeType.IS) {
                exchange = "6B";
            }
            // The typed code is saved in pendingCode before the query goes out.
            this.activity.pendingCode = this.activity.codeEdit.getText().toString();
            TradeRequests.sendDirectedQuery(activity.pendingCode, exchange, this.activity.handler, false);
        }
    }
}
