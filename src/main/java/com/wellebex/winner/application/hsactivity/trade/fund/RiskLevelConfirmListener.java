/*
 * OK handler for the not-signed dialog from FundRiskManager.showNotSignedDialog; it makes the same
 * three-way choice the dialog used to pick its message.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.ActivityNavigator;

final class RiskLevelConfirmListener implements DialogInterface.OnClickListener {
    final FundRiskManager manager;

    RiskLevelConfirmListener(FundRiskManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both the function switch and the quote item must be on for the page to open.
        if (WinnerApplication.getInstance().getDataStore()
                .isFunctionEnabled("1-21-4-27")
                && WinnerApplication.getInstance()
                .getQuoteManager()
                .isItemEnabled("1-21-4-27-1")) {
            // 重新做风险调查
            ActivityNavigator.openPage(
                    manager.activity,
                    "1-21-4-27-1");
        } else {
            if (FundRiskManager.isRiskNeverDone()) {
                String levelId = WinnerApplication.getInstance()
                        .getConfigStore()
                        .getConfig("fundrule_clientlevel");
                // A missing or empty fundrule_clientlevel config falls back to level "2" before it
                // is submitted and cached.
                if (levelId == null || levelId.equals("")) {
                    levelId = "2";
                }
                manager.submitRiskLevel(levelId);
            } else {
                // When the assessment is not marked never-done, OK leaves the screen just as
                // Cancel does.
                manager.activity.finish();
            }
        }
    }
}
