package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

/**
 * Does nothing; closing the dialog leaves the list as it is.
 */
final class StockBackCancelListener implements DialogInterface.OnClickListener {
    final RZDXStockBackActivity activity;

    StockBackCancelListener(RZDXStockBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
