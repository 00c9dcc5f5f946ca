/*
 * Runs on the UI thread with the session reply of function 7423 and decides whether to warn about
 * risk before contract signing. An enable flag of "1" goes straight to fetching the contract list
 * when signing is needed. An empty flag or "0" shows the risk alert, whose buttons continue or
 * stop the flow, and any other value does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.text.TextUtils;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.trade.fund.FundSessionRequest;
import com.wellebex.protocol.message.push.PushMessageBase;
import com.wellebex.winner.connection.TradeConnection;

final class RiskCheckRunnable implements Runnable {
    final FundContractSigner owner;
    final FundSessionRequest response;

    RiskCheckRunnable(FundContractSigner owner, FundSessionRequest fundSessionRequest) {
        this.owner = owner;
        this.response = fundSessionRequest;
    }

    @Override
    public final void run() {
        String enableFlag = this.response.getEnableFlag();
        if (TextUtils.isEmpty(enableFlag)) {
            showRiskAlert();
        } else if (enableFlag.equals("1")) {
            // The 729004 reply builds contractText and then shows the contract dialog.
            if (this.owner.needSign) {
                PushMessageBase pushMessageBase = new PushMessageBase(729004);
                pushMessageBase.setString("prod_code", this.owner.fundCode);
                TradeConnection.sendOverConnection(pushMessageBase, this.owner.callback);
            }
        } else if (enableFlag.equals("0")) {
            showRiskAlert();
        }
    }

    /**
     * Skipped when the activity is finishing. The message is the server's error text when present,
     * else the built-in overload string.
     */
    private void showRiskAlert() {
        if (!this.owner.activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.activity);
            builder.setTitle(R.string.fund_risk_alert_title);
            if (!TextUtils.isEmpty(this.response.getErrorInfo())) {
                builder.setMessage(this.response.getErrorInfo());
            } else {
                builder.setMessage(R.string.fund_risk_is_overload);
            }
            builder.setPositiveButton(R.string.fund_risk_alert_ok_btn, new RiskAlertOkListener(this.owner));
            builder.setNegativeButton(R.string.fund_risk_alert_cancel_btn, new RiskAlertCancelListener(this.owner));
            builder.show();
        }
    }
}
