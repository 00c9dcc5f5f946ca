/*
 * OK handler for the expired-status dialog built by FundRiskManager.showExpiredDialog.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class ConfirmRiskListener implements DialogInterface.OnClickListener {
    final FundRiskManager manager;

    ConfirmRiskListener(FundRiskManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Acts only when fund_risk_never_done is "0"; otherwise the click just closes the dialog.
        // Mode 0 submits level "1" and mode 1 resubmits the cached client level, and both then set
        // is_choice to "true".
        if (FundRiskManager.isRiskNeverDone()) {

            String riskLevl = "1";
            if (manager.newRuleMode == 1) {
                riskLevl = FundRiskManager.getUserCache()
                        .getClientRiskLevel();
            }

            manager.submitRiskLevel(riskLevl);
            FundRiskManager
                    .getUserCache().putClientInfo(
                            "is_choice",
                            "true");
        }
    }
}
