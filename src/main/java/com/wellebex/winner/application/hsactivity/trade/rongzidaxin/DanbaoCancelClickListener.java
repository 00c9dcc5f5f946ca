package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

/**
 * Closes the confirmation dialog; the form keeps what was entered.
 */
final class DanbaoCancelClickListener implements DialogInterface.OnClickListener {
    final RZDXStockDanbaoActivity activity;

    DanbaoCancelClickListener(RZDXStockDanbaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
