package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * Sends the entrust after confirmation, using the three values captured when the dialog was built.
 */
final class PurchaseConfirmListener implements android.content.DialogInterface.OnClickListener {

    final OTLofFundPurchaseRedeemActivity activity;
    final String first;
    final String second;
    final String third;

    PurchaseConfirmListener(OTLofFundPurchaseRedeemActivity activity0, String s, String s1, String s2) {
        activity = activity0;
        first = s;
        second = s1;
        third = s2;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // Cleared so a failure in this new entrust may show its warning again.
        activity.pendingAmountFill = false;
        dialoginterface.dismiss();
        activity.showProgressDialog();
        activity.sendEntrustRequest(first, second, third);
        // The submit button is enabled again as soon as the request is sent.
        activity.submitButton.setEnabled(true);
    }
}
