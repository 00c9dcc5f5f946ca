/*
 * Handles the response to the push binding that PhoneNumLoginActivity.goToNextPage starts through
 * MessageBindHelper.registerMessagePush. onFinished posts the bind-failed toast to the UI thread,
 * and onSuccess calls MessageBindHelper.bindMobile only for function id 731001.
 */
package com.wellebex.winner.application.hsactivity.register;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.message.MessageBindHelper;
import com.wellebex.winner.crash.ResponseHandler;

final class BindResultHandler extends ResponseHandler {
    final PhoneNumLoginActivity activity;

    BindResultHandler(PhoneNumLoginActivity loginActivity) {
        super();
        activity = loginActivity;
    }

    @Override
    public final void onFinished() {
        activity.runOnUiThread(new BindFailedToastTask(this));
    }

    @Override
    public final void onSuccess(Message msg) {
        // msg.obj must be a ResponseMessage; any other object makes this cast throw
        // ClassCastException.
        int functionId = ((ResponseMessage) msg.obj).getFunctionId();
        if (functionId == 731001) {
            MessageBindHelper.bindMobile();
        }
    }
}
