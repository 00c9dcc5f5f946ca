/*
 * Receives replies to the requests STAdequacyQuestionnaire sends and dismisses its progress
 * dialog. It then copies each reply's code and payload into a ResponseDispatcher that runs on the
 * UI thread, where views and dialogs are built.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

/**
 * 问卷响应处理器
 */
final class QuestionnaireResponseHandler extends ResponseHandler {

	final STAdequacyQuestionnaire questionnaire;

	QuestionnaireResponseHandler(STAdequacyQuestionnaire uncnrequirementmacs) {
		super();
		questionnaire = uncnrequirementmacs;
	}

	@Override
	public final void onFinished() {
		questionnaire.dismissProgressDialog();
	}

	@Override
	public final void onSuccess(Message msg) {
		questionnaire.dismissProgressDialog();
		ResponseMessage bizResponseMessage = (ResponseMessage) msg.obj;
		byte data[] = bizResponseMessage.getPayload();
		int returnType = bizResponseMessage.getCode();
		// runOnUiThread runs the dispatcher at once if already on the UI thread, and otherwise
		// queues it.
		questionnaire.runOnUiThread(new ResponseDispatcher(this, returnType,
				data));
	}
}
