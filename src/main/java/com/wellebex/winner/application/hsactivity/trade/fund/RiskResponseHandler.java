/*
 * Receives every reply to the requests FundRiskManager sends and acts on it by function id. A 7424
 * reply is turned into cached risk status and then re-runs the manager's checks, a 7423 reply is
 * shown through RiskResultRunnable, and a 7425 reply shows either a toast or a warning. The
 * progress dialog is dismissed for each reply that reaches onSuccess or dispatchResponse.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;
import android.text.TextUtils;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.fund.FundSessionRequest;
import com.wellebex.winner.crash.ResponseHandler;

final class RiskResponseHandler extends ResponseHandler {
    final FundRiskManager manager;

    RiskResponseHandler(FundRiskManager manager) {
        this.manager = manager;

    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onSuccess(Message message) {
        ResponseMessage response = (ResponseMessage) message.obj;
        manager.activity.dismissProgressDialog();
        if (7424 == response.getFunctionId()) {
            RecordPacket recordPacket = new RecordPacket(response.getBody());
            // Mode 1 uses the record only when exactly one came back; zero or several leave the
            // cache as it was.
            if (manager.newRuleMode == 1) {
                if (recordPacket.getRecordCount() == 1) {
                    String opStatus = recordPacket.getField("op_status");
                    String clientRiskLevl = recordPacket.getField("client_risklevel");
                    String validFlag = recordPacket
                            .getField("valid_flag");
                    String riskLevlName = recordPacket
                            .getField("client_risklevel_name");
                    // The valid_flag is normalised and then saved as both fund_rules_status and
                    // valid_flag: "0" becomes "3" when a level is present, and an empty flag or an
                    // empty level becomes "0". For example, flag "0" with level "4" stores "3".
                    if ("0".equals(validFlag)) {
                        if (!TextUtils.isEmpty(clientRiskLevl)) {
                            validFlag = "3";
                        } else {
                            validFlag = "0";
                        }
                    } else if (TextUtils.isEmpty(validFlag)
                            || TextUtils.isEmpty(clientRiskLevl)) {
                        validFlag = "0";
                    }
                    FundRiskManager.saveRiskStatus(validFlag,
                            validFlag, clientRiskLevl, riskLevlName, opStatus);
                }
            } else {
                if (recordPacket.getRecordCount() > 0) {
                    String clientRiskLevl = recordPacket
                            .getField("client_risklevel");
                    String riskLevlName = recordPacket
                            .getField("client_risklevel_name");
                    String validFlag = recordPacket
                            .getField("valid_flag");

                    String fundRulesStatus;
                    // An empty flag with a real level, one that is non-empty and not "0", counts
                    // as valid: both the flag and the status become "1". Otherwise the status
                    // starts as the flag.
                    if (TextUtils.isEmpty(validFlag)
                            && !TextUtils.isEmpty(clientRiskLevl)
                            && !clientRiskLevl.equals("0")) {
                        validFlag = "1";
                        fundRulesStatus = "1";
                    } else {
                        fundRulesStatus = validFlag;
                    }
                    // Worked cases: flag "0" with level "5" gives status "3", flag "0" with level
                    // "0" gives "0", flag "1" with no level gives "0", and flag "1" with level "5"
                    // keeps "1".
                    if ("0".equals(validFlag)) {
                        if (!TextUtils.isEmpty(clientRiskLevl)
                                && !clientRiskLevl.equals("0")) {
                            fundRulesStatus = "3";
                        } else {
                            fundRulesStatus = "0";
                        }

                    } else if (TextUtils.isEmpty(validFlag)
                            || TextUtils.isEmpty(clientRiskLevl)) {
                        fundRulesStatus = "0";
                    }

                    FundRiskManager.saveRiskStatus(fundRulesStatus,
                            validFlag, clientRiskLevl,
                            riskLevlName, null);

                }
            }
            // Runs even when no record was saved, so the checks then use whatever status was
            // already cached.
            manager.checkNewRuleFlow();
        } else if (7423 == response.getFunctionId()) {
            FundSessionRequest fundSessionRequest = new FundSessionRequest(
                    response.getBody());
            manager.activity.runOnUiThread(
                    new RiskResultRunnable(manager, fundSessionRequest));
        } else if (7425 == response.getFunctionId()) {
            if (response.getStatus() == 0) {
                manager.activity.showToast("设置成功.");
            } else {
                // A non-zero status shows the server's error, and that dialog's OK button clears
                // the cached status and finishes the activity.
                manager.activity.runOnUiThread(new ShowWarningRunnable(this, response));
            }
        }
    }

    @Override
    public final void dispatchResponse(ResponseMessage response) {
        manager.activity.dismissProgressDialog();
        // Replies with id 7424 stop here, neither handled nor passed to the superclass; 7423 is
        // handled exactly as in onSuccess.
        if (7424 != response.getFunctionId()) {
            if (7423 == response.getFunctionId()) {
                FundSessionRequest fundSessionRequest = new FundSessionRequest(
                        response.getBody());
                manager.activity.runOnUiThread(
                        new RiskResultRunnable(manager, fundSessionRequest));
            } else {
                super.dispatchResponse(response);
            }
        }
    }

}
