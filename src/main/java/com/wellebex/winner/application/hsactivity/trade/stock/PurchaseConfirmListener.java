/*
 * Confirm handler for an entrust dialog, holding the code, exchange and amount captured when it
 * was built. A click dismisses the dialog, shows progress, sends the entrust request with those
 * values, and re-enables submit.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

final class PurchaseConfirmListener implements android.content.DialogInterface.OnClickListener {

    final OTLofFundPurchaseRedeemActivity activity;
    final String code;
    final String exchange;
    final String amount;

    PurchaseConfirmListener(OTLofFundPurchaseRedeemActivity activity, String code, String exchange, String amount) {
        this.activity = activity;
        this.code = code;
        this.exchange = exchange;
        this.amount = amount;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Clearing the flag lets PurchaseRedeemMessageRunnable show one failure message again for
        // the coming replies.
        activity.pendingAmountFill = false;
        dialog.dismiss();
        activity.showProgressDialog();
        activity.sendEntrustRequest(code, exchange, amount);
        activity.submitButton.setEnabled(true);
    }
}
