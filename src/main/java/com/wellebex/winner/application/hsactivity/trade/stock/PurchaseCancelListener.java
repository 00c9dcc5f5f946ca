/*
 * Cancel handler for a confirmation dialog: it closes the dialog and re-enables the activity's
 * submit button, so a new submission can be started.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

final class PurchaseCancelListener implements android.content.DialogInterface.OnClickListener {

    final OTLofFundPurchaseRedeemActivity activity;

    PurchaseCancelListener(OTLofFundPurchaseRedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.submitButton.setEnabled(true);
    }
}
