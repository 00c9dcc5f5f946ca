/*
 * Handles questionnaire responses. Both the finished and success paths dismiss the progress
 * dialog. On success, msg.obj must be a ResponseMessage; its function id and body are passed to
 * QuestionnaireResultRunnable, which runs on the UI thread because it builds dialogs and toasts.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

final class QuestionnaireHandler extends ResponseHandler {
    final RZDXQuestionnaireActivity activity;

    QuestionnaireHandler(RZDXQuestionnaireActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        this.activity.dismissProgressDialog();
    }

    @Override
    public final void onSuccess(Message msg) {
        this.activity.dismissProgressDialog();
        ResponseMessage response = (ResponseMessage) msg.obj;
        this.activity.runOnUiThread(new QuestionnaireResultRunnable(this, response.getFunctionId(), response.getBody()));
    }
}
