/*
 * Receives network results for QuickRegisterView. A success message's obj is cast to
 * ResponseMessage; it is rejected with a toast of its error info only when both status and extras
 * signal failure, and is otherwise handed to the view's onMessage. onFinished is an empty
 * override.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

final class QuickRegisterHandler extends ResponseHandler {
    final QuickRegisterView owner;

    QuickRegisterHandler(QuickRegisterView owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Message message) {
        ResponseMessage response = (ResponseMessage) message.obj;
        // 状态码非0且附加信息不为"0"时提示错误
        if (response.getStatus() != 0 && !response.getExtras().equals("0")) {
            QuickRegisterView.showToast(response.getErrorInfo());
            return;
        } else {
            owner.onMessage(response);
        }
    }

    @Override
    public final void onFinished() {
    }
}
