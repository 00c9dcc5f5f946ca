/*
 * Submits a prepared EntrustRequest after the user confirms the second prompt. The prompt is
 * dismissed first, then the activity's progress dialog is shown and the order is sent with the
 * activity's handler as the reply target.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

import com.wellebex.trade.request4.EntrustRequest;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 二次确认监听器，确认后提交委托
 *
 */
final class BuySellConfirmListener implements DialogInterface.OnClickListener {

    final NewthridmarketConfirmBuySellActivity activity;
    final EntrustRequest order;
    /**
     * Per-instance guard: the first click sets it, and later clicks reaching the same listener do
     * nothing, so its order is sent at most once.
     */
    private boolean confirmed;

    BuySellConfirmListener(NewthridmarketConfirmBuySellActivity activity, EntrustRequest order) {
        this.activity = activity;
        this.order = order;
        this.confirmed = false;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (!confirmed) {
            confirmed = true;
            dialog.dismiss();
            activity.showProgressDialog();
            TradeRequests.sendTradeRequest(order, activity.handler);
        }
    }
}
