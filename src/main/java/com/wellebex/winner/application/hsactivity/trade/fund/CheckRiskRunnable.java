/*
 * Runs the mode 1 fund risk check on the UI thread; FundRiskManager.checkNewRuleFlow posts it when
 * fund_new_rule is 1. It tries the manager's not-signed dialog, then its expired dialog, then a
 * dialog of its own for status "2", and last the invalid-flag dialog, stopping at the first one
 * shown. All the state it reads lives in the current account's client info, reached through
 * FundRiskManager.getUserCache().
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

import com.wellebex.stockwinner.hazq.R;

final class CheckRiskRunnable implements Runnable {
    final FundRiskManager manager;

    CheckRiskRunnable(FundRiskManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Becomes true once any dialog has been shown, so one run shows at most one of the four
        // dialogs.
        boolean flag = false;
        if (FundRiskManager.isNewRuleEnabled()) {
            if (flag = manager.showNotSignedDialog()) {
                // 显示未签名提示
            } else if (flag = manager.showExpiredDialog()) {
                // 已经过期
            } else {
                String fundRulesStatus = FundRiskManager.getUserCache()
                        .getClientInfo().get("fund_rules_status");
                // In mode 1 the status comes from op_status instead of fund_rules_status, the same
                // key the two manager dialogs read in that mode.
                if (manager.newRuleMode == 1) {
                    fundRulesStatus = FundRiskManager.getUserCache()
                            .getClientInfo().get("op_status");
                }
                if (fundRulesStatus != null && fundRulesStatus.equals("2")) {
                    // 通过默认方式做的风险调查
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            manager.activity);
                    builder.setTitle(R.string.fund_risk_alert_title);
                    builder.setPositiveButton(R.string.dialog_ok_btn_text,
                            new ChoiceListener(manager));
                    builder.setNegativeButton(R.string.dialog_cancel_btn_text,
                            new FinishListener2(manager));
                    // Not cancelable, so the dialog closes only through OK, which sets is_choice,
                    // or Cancel, which finishes the activity.
                    builder.setCancelable(false);
                    builder.setMessage(R.string.fund_risk_level_error_default);
                    builder.show();
                    flag = true;
                }

            }
            if (!flag
                    && "0".equals(FundRiskManager.getUserCache().getClientInfo()
                            .get("valid_flag"))) {
                // 如果有效标志为0
                manager.showInvalidDialog();
            }

        }
    }
}
