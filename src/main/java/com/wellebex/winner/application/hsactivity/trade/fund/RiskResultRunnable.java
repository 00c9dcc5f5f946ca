/*
 * Turns a parsed 7423 reply into either a result for the caller or a dialog, and runs on the UI
 * thread because RiskResponseHandler posts it there. The enable flag picks the path, and the
 * reply's risk flag is what finally reaches FundRiskManager.resultHandler as corp_valid_flag.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.wellebex.trade.fund.FundSessionRequest;
import com.wellebex.stockwinner.hazq.R;

final class RiskResultRunnable implements Runnable {
    final FundSessionRequest response;
    final FundRiskManager manager;

    RiskResultRunnable(FundRiskManager manager,
                                 FundSessionRequest response) {
        this.manager = manager;
        this.response = response;
    }

    @Override
    public final void run() {
        String validFlag = response.getRiskFlag();
        String enableFlag = response.getEnableFlag();
        // Enable flag "1" sends the risk flag straight on, "0" asks the user first, and any other
        // non-empty value does nothing; an empty flag shows an error with only a cancel button.
        if (!TextUtils.isEmpty(enableFlag)) {
            if (enableFlag.equals("1")) {
                if (manager.resultHandler != null) {
                    // The message carries only the bundle; its what field keeps the default 0.
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("corp_valid_flag", validFlag);
                    message.setData(bundle);
                    manager.resultHandler.sendMessage(message);
                }
            } else if (enableFlag.equals("0")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        manager.activity);
                builder.setTitle(R.string.fund_risk_alert_title);
                // The server's error text is preferred, with fund_risk_is_overload as the
                // fallback.
                if (!TextUtils
                        .isEmpty(response.getErrorInfo())) {
                    builder.setMessage(response.getErrorInfo());
                } else {
                    builder.setMessage(R.string.fund_risk_is_overload);
                }
                // Confirming may still lead to a second agreement dialog; see
                // SuperDangerConfirmListener.
                builder.setPositiveButton(
                        R.string.fund_risk_alert_ok_btn,
                        new SuperDangerConfirmListener(this, validFlag));
                builder.setNegativeButton(
                        R.string.fund_risk_alert_cancel_btn,
                        new DismissListener(this));
                builder.show();
            }

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    manager.activity);
            builder.setTitle(R.string.fund_risk_alert_title);
            if (!TextUtils.isEmpty(response.getErrorInfo())) {
                builder.setMessage(response.getErrorInfo());
            } else {
                builder.setMessage(R.string.fund_risk_is_overload);
            }
            builder.setNegativeButton(
                    R.string.fund_risk_alert_cancel_btn,
                    new DismissListener3(manager));
            builder.show();
        }
    }
}
