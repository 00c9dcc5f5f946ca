/*
 * Wraps an alert dialog builder prepared elsewhere as a Runnable; each run creates a new dialog
 * from that builder and shows it.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;

final class FundMergeDialogRunnable implements Runnable {

    final FundMergeActivity activity;
    final AlertDialog.Builder builder;

    FundMergeDialogRunnable(FundMergeActivity activity, AlertDialog.Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public final void run() {
        builder.create().show();
    }
}
