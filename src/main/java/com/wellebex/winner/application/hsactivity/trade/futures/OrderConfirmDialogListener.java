/*
 * Sends a prepared futures entrust request when any button of its confirm dialog is clicked,
 * dismissing the dialog and showing progress first. Replies go to the activity's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

import com.wellebex.trade.request.FuturesEntrustRequest;
import com.wellebex.winner.connection.TradeRequests;

final class OrderConfirmDialogListener implements
        DialogInterface.OnClickListener {
    /**
     * Set before the request is sent and never reset, so each listener instance sends its request
     * at most once, even on repeated clicks.
     */
    private boolean submitted;
    final FuturesEntrustRequest request;
    final FuturesPuTongWeiTuoActivity activity;

    OrderConfirmDialogListener(FuturesPuTongWeiTuoActivity activity, FuturesEntrustRequest request) {
        this.activity = activity;
        this.request = request;
        submitted = false;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (!submitted) {
            submitted = true;
            dialog.dismiss();
            this.activity.showProgressDialog();
            TradeRequests.sendFuturesEntrust(request, this.activity.handler);
        }
    }
}
