/*
 * Moves every incoming message onto the activity's UI thread inside a
 * PurchaseRedeemMessageRunnable, where all parsing and UI updates happen.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Handler;
import android.os.Message;

final class PurchaseRedeemMessageHandler extends Handler {

    final OTLofFundPurchaseRedeemActivity activity;

    PurchaseRedeemMessageHandler(OTLofFundPurchaseRedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        activity.runOnUiThread(new PurchaseRedeemMessageRunnable(this, message));
    }
}
