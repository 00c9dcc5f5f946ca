/*
 * Runs resetEntrust, onEntrustConfirm and onEntrustResume in that order for whichever dialog
 * button is pressed, because which is not checked.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

final class RationConfirmListener implements DialogInterface.OnClickListener {
    final RZDXNewStockRationActivity activity;

    RationConfirmListener(RZDXNewStockRationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.resetEntrust();
        this.activity.onEntrustConfirm();
        this.activity.onEntrustResume();
    }
}
