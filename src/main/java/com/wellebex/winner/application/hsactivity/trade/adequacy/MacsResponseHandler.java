/*
 * Receives the reply to a level submission from STAdequacyQuestionMacs and closes its progress
 * dialog on both finish and success. Only a reply with code 240 is acted on. That reply copies the
 * level at selectedLevel into the current account and may close the activity.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.crash.ResponseHandler;

/**
 * Macs响应处理器
 */
final class MacsResponseHandler extends ResponseHandler {

    final STAdequacyQuestionMacs macs;

    MacsResponseHandler(STAdequacyQuestionMacs adequacyquestionmacs) {
        super();
        macs = adequacyquestionmacs;
    }

    @Override
    public final void onFinished() {
        macs.dismissProgressDialog();
    }

    @Override
    public final void onSuccess(Message msg) {
        macs.dismissProgressDialog();
        ResponseMessage bizResponseMessage = (ResponseMessage) msg.obj;
        switch (bizResponseMessage.getCode()) {
            case 240:
                macs.showToast("\u98CE\u9669\u7B49\u7EA7\u8BBE\u7F6E\u6210\u529F\uFF01");
                ClientSession clientSession = WinnerApplication.getInstance().getAccountStore()
                        .getCurrentAccount();
                // LevelConfirmListener or LevelSubmitListener set selectedLevel before calling
                // submitLevel, so it points at the level that was sent. The page tag becomes the
                // risk level and the page key becomes its display name.
                clientSession.setCorpRiskLevel(macs.levels.get(macs.selectedLevel).getPageTag());
                clientSession.setCorpRiskLevelName(macs.levels.get(macs.selectedLevel).getPageKey());
                clientSession.getClientInfo().put("corp_valid_flag", "0");
                Intent intent = macs.getIntent();
                // The extra defaults to -1 when absent, so the activity finishes only when the
                // caller passed 1. It then returns RESULT_OK along with its own intent; otherwise
                // it stays open.
                if (intent.getIntExtra("etc_contract", -1) == 1) {
                    macs.setResult(Activity.RESULT_OK, intent);
                    macs.finish();
                }
                break;
        }
    }
}
