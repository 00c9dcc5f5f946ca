/*
 * Cancel handler of the expired-status dialog from FundRiskManager.showExpiredDialog; it finishes
 * the activity the manager was built with.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class FinishListener4 implements DialogInterface.OnClickListener {
    final FundRiskManager manager;

    FinishListener4(FundRiskManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        manager.activity.finish();
    }
}
