/*
 * Confirm-button handler for the agreement transfer order dialog: it dismisses the dialog, shows
 * progress and sends the prepared EntrustRequest to the buying activity's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

import com.wellebex.trade.request4.EntrustRequest;
import com.wellebex.winner.connection.TradeRequests;

final class OrderConfirmListener implements DialogInterface.OnClickListener {
    final ShareTransferEachBuyActivity buyActivity;
    final EntrustRequest orderRequest;
    private boolean confirmed;

    OrderConfirmListener(ShareTransferEachBuyActivity activity, EntrustRequest request) {
        this.buyActivity = activity;
        this.orderRequest = request;
        this.confirmed = false;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The confirmed flag lets the order go out at most once, even if the button fires again.
        if (!this.confirmed) {
            this.confirmed = true;
            dialog.dismiss();
            this.buyActivity.showProgressDialog();
            TradeRequests.sendBusinessDefaultD(this.orderRequest, this.buyActivity.handler);
        }
    }
}
