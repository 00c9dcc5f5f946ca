package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

/**
 * Does nothing; closing the dialog leaves the list as it is.
 */
final class NewWithdrawCancelListener implements DialogInterface.OnClickListener {
    final RZDXNewWithdrawActivity activity;

    NewWithdrawCancelListener(RZDXNewWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
