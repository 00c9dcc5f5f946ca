/*
 * Passes registration replies to a RegisterView. A success and the finish callback both call
 * notifyFailed, which ends the progress shown.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

/**
 * Every registration reply ends the progress shown and goes to the view.
 */
final class RegisterHandler extends ResponseHandler {
    final RegisterView owner;

    RegisterHandler(RegisterView owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Message message) {
        // The progress ends before the reply is handed over, so onMessage runs with it already
        // closed.
        owner.notifyFailed();
        owner.onMessage((ResponseMessage) message.obj);
    }

    @Override
    public final void onFinished() {
        owner.notifyFailed();
    }
}
