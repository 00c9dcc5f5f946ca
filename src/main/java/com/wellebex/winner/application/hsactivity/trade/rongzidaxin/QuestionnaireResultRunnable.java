/*
 * Acts on a questionnaire reply according to its function id. Id 28339 loads the questions. Id
 * 28340 stores the score, updates the session's risk level and shows the result. Id 240 applies
 * the risk level the user picked, then requests function 7424. The 7424 branch saves valid_date
 * and may close the screen. Each branch acts only when the parsed body has a non-null result, and
 * any other id is ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.k.trade.BatchEntrustRequest;
import com.wellebex.a.c.a.a.k.trade.RiskEntrustRequest;
import com.wellebex.a.c.a.a.k.trade.RiskQuestionnaireRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

final class QuestionnaireResultRunnable implements Runnable {
    final QuestionnaireHandler handler;
    final byte[] body;
    final int code;

    /**
     * i is the reply's function id and bArr its raw body.
     */
    QuestionnaireResultRunnable(QuestionnaireHandler questionnaireHandler, int i, byte[] bArr) {
        this.handler = questionnaireHandler;
        this.code = i;
        this.body = bArr;
    }

    @Override
    public final void run() {
        if (this.code == 28339) {
            RiskQuestionnaireRequest questionnaire = new RiskQuestionnaireRequest(this.body);
            if (questionnaire.getResult() != null) {
                RZDXQuestionnaireActivity.loadQuestions(this.handler.activity, questionnaire);
            }
        } else if (this.code == 28340) {
            BatchEntrustRequest scoreResult = new BatchEntrustRequest(this.body);
            if (scoreResult.getResult() != null) {
                // valid_flag is cleared in the account's client info once a score arrives.
                WinnerApplication.getInstance().getAccountStore().getCurrentAccount().putClientInfo("valid_flag", null);
                // The static paperTitle now holds the total score; a non-empty value here is what
                // lets AgreementCheckListener accept the agreement tick.
                RZDXQuestionnaireActivity.paperTitle = scoreResult.getTotalScore();
                String advice = scoreResult.getInvestAdvice();
                String riskLevel = scoreResult.getCorpRiskLevel();
                // The level code is turned into its display name by StringUtils.getRiskLevelName,
                // both for this message and for the session below.
                String info = advice + "\n您的得分为" + RZDXQuestionnaireActivity.paperTitle + "分，风险等级为" + StringUtils.getRiskLevelName(riskLevel) + "。";
                ClientSession session = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
                session.setCorpRiskLevel(riskLevel);
                session.setCorpRiskLevelName(StringUtils.getRiskLevelName(riskLevel));
                // Confirming the result dialog is handled by RiskResultConfirmListener, which gets
                // this runnable.
                new AlertDialog.Builder(this.handler.activity).setTitle("风险测评结果").setMessage(info).setPositiveButton("确定", new RiskResultConfirmListener(this)).create().show();
                // show() does not block, so corp_valid_flag is set to "0" straight away, not when
                // the dialog is confirmed.
                WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getClientInfo().put("corp_valid_flag", "0");
            }
        } else if (this.code == 240) {
            if (new RiskEntrustRequest(this.body).getResult() != null) {
                ClientSession clientSession = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
                // selectedIndex must be a valid index into the static levelTypes array, or this
                // throws.
                clientSession.setCorpRiskLevel(RZDXQuestionnaireActivity.levelTypes[this.handler.activity.selectedIndex]);
                clientSession.setCorpRiskLevelName(StringUtils.getRiskLevelName(RZDXQuestionnaireActivity.levelTypes[this.handler.activity.selectedIndex]));
                Toast.makeText(this.handler.activity, "风险等级设置成功！", Toast.LENGTH_SHORT).show();
                // Function 7424 is the RecordPacket's second argument, the same id handled by the
                // last branch here.
                TradeRequests.sendRequest(new RecordPacket(103, 7424), this.handler.activity.responseCallback);
            }
        } else if (this.code == 7424) {
            String validDate = new RecordPacket(this.body).getField("valid_date");
            if (validDate != null && validDate.trim().length() > 0) {
                // A blank or missing valid_date leaves the stored value unchanged.
                WinnerApplication.getInstance().getAccountStore().getCurrentAccount().putClientInfo("valid_date", validDate);
            }
            Intent intent = this.handler.activity.getIntent();
            // The screen closes only when it was opened with etc_contract set to 1; the -1 default
            // means a missing extra never matches. setResult(-1) is Activity.RESULT_OK.
            if (intent.getIntExtra("etc_contract", -1) == 1) {
                this.handler.activity.setResult(-1, intent);
                this.handler.activity.finish();
                ActivityNavigator.openPage(this.handler.activity, "1-21-33-0");
            }
        }
    }
}
