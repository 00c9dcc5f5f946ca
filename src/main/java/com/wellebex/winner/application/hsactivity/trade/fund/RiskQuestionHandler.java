/*
 * Response handler for the risk questionnaire page. The progress dialog is dismissed in onFinished
 * and again in onSuccess. Replies with any function id other than 7426 or 7425 are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

import com.wellebex.sdk.common.business.packet.trade.fund.RiskQuestionPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

/**
 * 7426 brings the questions, which are parsed and drawn; 7425 is the reply to the submitted
 * answers, after which the page closes.
 */
final class RiskQuestionHandler extends ResponseHandler {

    final FundRiskQuestionActivity activity;

    RiskQuestionHandler(FundRiskQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        activity.dismissProgressDialog();
    }

    @Override
    public final void onSuccess(Message message) {
        ResponseMessage response = (ResponseMessage) message.obj;
        activity.dismissProgressDialog();
        if (response.getFunctionId() == 7426) {
            // The packet is built from the response body, not getData as in the fund query, and is
            // parsed before the questions are drawn.
            FundRiskQuestionActivity.parseQuestions(activity, new RiskQuestionPacket(response.getBody()));
            activity.renderQuestions();
        } else if (response.getFunctionId() == 7425) {
            StringUtils.showToast("风险测评提交成功");
            // This is the only place the page closes, and it happens on the 7425 reply.
            activity.finish();
        }
    }
}
