/*
 * Sends the real entrust order once the user confirms the second prompt. The prompt is dismissed,
 * the base activity's progress dialog is shown, and the order is sent with the activity's handler
 * as the reply target.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

import com.wellebex.trade.request4.EntrustRequest;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 委托二次确定监听器，确定后进行真实的委托提交
 *
 */
final class EntrustConfirmListener implements DialogInterface.OnClickListener {
    final NewthridmarketEntrustBaseActivity activity;
    final EntrustRequest order;
    /**
     * Set on the first click so that repeated clicks on this listener send the order only once.
     */
    private boolean confirmed;

    EntrustConfirmListener(NewthridmarketEntrustBaseActivity activity, EntrustRequest order) {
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
