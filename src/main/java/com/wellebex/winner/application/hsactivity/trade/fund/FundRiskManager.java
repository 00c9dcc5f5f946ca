/*
 * Drives the fund risk-assessment checks for one activity. startRiskCheck either asks the server
 * for the status or goes straight to checkNewRuleFlow, which picks a dialog from the cached status
 * codes. That status is kept in the current account's client info map and is written through
 * saveRiskStatus, both here and in RiskResponseHandler. All three requests sent from here reply to
 * the same RiskResponseHandler, and the dialog listeners call back into submitRiskLevel or finish
 * the activity. The fund_new_rule config value decides whether statuses are read from
 * fund_rules_status or from op_status.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.fund.FundSessionRequest;
import com.wellebex.trade.fund.FundSessionRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public final class FundRiskManager {
    /**
     * Receives a Message carrying corp_valid_flag from RiskResultRunnable, SaveRiskListener and
     * SuperDangerConfirmListener; it may be null, and each of those senders checks for that.
     */
    Handler resultHandler;
    AbstractActivity activity;
    /**
     * Read from fund_new_rule at construction. A value of 1 makes the dialogs read op_status and
     * makes RiskResponseHandler parse replies the mode 1 way; any other value keeps
     * fund_rules_status.
     */
    int newRuleMode = 0;

    private Handler callbackHandler = new RiskResponseHandler(this);

    public FundRiskManager(AbstractActivity activity,
                           Handler resultHandler) {
        this.resultHandler = resultHandler;
        this.activity = activity;
        newRuleMode = WinnerApplication.getInstance().getConfigStore().getInt("fund_new_rule");
    }

    /**
     * Writes all five risk keys in one go; null arguments are passed on unchanged, as in
     * submitRiskLevel, where op_status is given null.
     */
    static void saveRiskStatus(String fundRulesStatus,
                                       String validFlag,
                                       String clientRiskLevel,
                                       String clientRiskName,
                                       String opStatus) {

        FundRiskManager.getUserCache().putClientInfo("fund_rules_status", fundRulesStatus);
        FundRiskManager.getUserCache().putClientInfo("valid_flag", validFlag);
        FundRiskManager.getUserCache().putClientInfo("client_risklevel", clientRiskLevel);
        FundRiskManager.getUserCache().putClientInfo("client_risklevel_name", clientRiskName);
        FundRiskManager.getUserCache().putClientInfo("op_status", opStatus);
    }


    final void checkNewRuleFlow() {
        // Re-reads fund_new_rule into a local, so the branch follows the current config while the
        // dialog methods keep using the field set in the constructor.
        int newRuleMode = WinnerApplication.getInstance().getConfigStore()
                .getInt("fund_new_rule");
        // Mode 0 runs the checks on the calling thread and stops at the first dialog shown: status
        // "0", then "3", then valid_flag "0". Mode 1 posts CheckRiskRunnable, which adds a status
        // "2" case, and any other value does nothing.
        if (newRuleMode == 0) {
            if (isNewRuleEnabled()) {
                if (showNotSignedDialog()) {
                    // 显示未签名提示
                } else if (showExpiredDialog()) {
                    // 已经过期
                } else if ("0".equals(getUserCache().getClientInfo()
                        .get("valid_flag"))) {
                    // 如果有效标志为0
                    showInvalidDialog();
                }
            }

        } else if (1 == newRuleMode) {
            activity.runOnUiThread(new CheckRiskRunnable(this));
        }

    }

    /**
     * All risk state hangs off the current account, so these checks see a different map once the
     * account store switches accounts.
     */
    public static ClientSession getUserCache() {
        return WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
    }

    public static String getClientRiskLevelName() {
        return FundRiskManager.getUserCache().getClientInfo()
                .get("client_risklevel_name");

    }

    /**
     * 是否启用新规则
     */
    static boolean isNewRuleEnabled() {
        return WinnerApplication.getInstance().getDataStore().isFunctionEnabled("1-21-5-13");
    }

    /**
     * 是否第一次做风险调查
     */
    static boolean isRiskNeverDone() {
        // True only when the configured value is exactly "0".
        return WinnerApplication.getInstance().getConfigStore()
                .getConfig("fund_risk_never_done").equals("0");
    }

    /**
     * Returns true when it has shown the dialog, so callers can skip the later checks; as in
     * showExpiredDialog, the status key follows newRuleMode.
     */
    final boolean showNotSignedDialog() {
        String fundRulesStatus = getUserCache().getClientInfo().get(
                "fund_rules_status");
        if (newRuleMode == 1) {
            fundRulesStatus = getUserCache().getClientInfo().get(
                    "op_status");
        }
        if (fundRulesStatus != null && fundRulesStatus.equals("0")) {
            // 没有做风险匹配
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.fund_risk_alert_title);
            // The message matches the path RiskLevelConfirmListener will take: the survey page
            // when both function switches are on, a default level submit when fund_risk_never_done
            // is "0", and finishing the activity otherwise.
            int resourceId = 0;
            if (WinnerApplication.getInstance().getDataStore()
                    .isFunctionEnabled("1-21-4-27")
                    && WinnerApplication.getInstance()
                    .getQuoteManager()
                    .isItemEnabled("1-21-4-27-1")) {
                resourceId = R.string.fund_risk_level_error;
            } else if (isRiskNeverDone()) {
                resourceId = R.string.fund_risk_level_error_never;
            } else {
                resourceId = R.string.fund_risk_level_never_done;
            }
            builder.setPositiveButton(R.string.dialog_ok_btn_text,
                    new RiskLevelConfirmListener(this));
            builder.setNegativeButton(R.string.dialog_cancel_btn_text,
                    new FinishListener(this));
            builder.setCancelable(false);
            builder.setMessage(resourceId);
            builder.show();
            return true;
        }
        return false;
    }

    final void showInvalidDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.fund_risk_alert_title);
        builder.setPositiveButton(R.string.dialog_ok_btn_text,
                new FinishListener3(this));
        builder.setCancelable(false);
        builder.setMessage(R.string.fund_risk_level_error);
        // Unlike the other two dialogs, this one is shown through runOnUiThread, so the show call
        // itself happens on the UI thread.
        activity.runOnUiThread(new ShowDialogRunnable(this, builder));
    }

    final boolean showExpiredDialog() {
        String fundRulesStatus = getUserCache().getClientInfo().get(
                "fund_rules_status");
        if (newRuleMode == 1) {
            fundRulesStatus = getUserCache().getClientInfo().get(
                    "op_status");
        }
        // In mode 0, status "3" is what RiskResponseHandler stores when valid_flag is "0" and a
        // non-"0" risk level is present.
        if (fundRulesStatus != null && fundRulesStatus.equals("3")) {
            // 已经过期
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.fund_risk_alert_title);
            builder.setPositiveButton(R.string.dialog_ok_btn_text,
                    new ConfirmRiskListener(this));
            builder.setNegativeButton(R.string.dialog_cancel_btn_text,
                    new FinishListener4(this));
            builder.setCancelable(false);
            builder.setMessage(R.string.fund_risk_level_error_outtime);
            builder.show();
            return true;
        }
        return false;
    }

    /**
     * 开始风险调查
     */
    public final void startRiskCheck() {
        // With no cached level the server must be asked; RiskResponseHandler saves the 7424 reply
        // and then calls checkNewRuleFlow itself.
        if (TextUtils.isEmpty(getUserCache().getClientRiskLevel())) {
            TradeRequests.sendRequest(new RecordPacket(103, 7424), this.callbackHandler);
        } else {
            checkNewRuleFlow();
        }
    }

    /**
     * Called from the dialog listeners; the reply goes to callbackHandler like every other request
     * sent from here.
     */
    protected final void submitRiskLevel(String riskLevel) {
        FundSessionRequest request = new FundSessionRequest();
        request.setField("client_risklevel", riskLevel);
        TradeRequests.sendRequest(request, this.callbackHandler);
        // The session is updated at once, without waiting for the reply. The level name is the
        // name of riskLevel.
        saveRiskStatus(riskLevel, "1", riskLevel, StringUtils.getRiskLevelName(riskLevel), null);
    }

    /**
     * 提交基金风险调查
     */
    public final void submitRiskEvaluation(String fundCode,
                                             String fundCompany, String BusinessFlag) {
        // RiskResponseHandler dismisses this progress dialog in both onSuccess and
        // dispatchResponse when the reply arrives.
        activity.showProgressDialog();
        FundSessionRequest request = new FundSessionRequest();
        request.setFundCode(fundCode);
        request.setFundCompany(fundCompany);
        request.setBusinessFlag(BusinessFlag);
        TradeRequests.sendRequest(request, this.callbackHandler);
    }
}
