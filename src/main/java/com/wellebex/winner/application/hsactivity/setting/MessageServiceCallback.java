/*
 * Receives bind and unbind responses for the message service. It calls
 * MessageBindHelper.bindMobile after a 731001 success, and it hands every dispatched response to a
 * BindResultUpdater on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.os.Message;
import android.preference.CheckBoxPreference;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.message.MessageBindHelper;
import com.wellebex.winner.crash.ResponseHandler;

final class MessageServiceCallback extends ResponseHandler {
    final UserSetActivity activity;

    MessageServiceCallback(UserSetActivity userSetActivity) {
        this.activity = userSetActivity;
    }

    @Override // com.wellebex.winner.crash.ResponseHandler
    public final void onFinished() {
    }

    @Override // com.wellebex.winner.crash.ResponseHandler
    public final void onSuccess(Message message) {
        // Assumes message.obj holds a ResponseMessage; any other object type would fail this cast.
        if (((ResponseMessage) message.obj).getFunctionId() == 731001) {
            MessageBindHelper.bindMobile();
        }
    }

    @Override // com.wellebex.winner.crash.ResponseHandler
    public final void dispatchResponse(ResponseMessage responseMessage) {
        super.dispatchResponse(responseMessage);
        // The checkbox and toast are widgets, so runOnUiThread makes the update run on the UI
        // thread whatever thread delivers the response.
        this.activity.runOnUiThread(new BindResultUpdater(this, responseMessage, (CheckBoxPreference) this.activity.findPreference("disable_message_service")));
    }
}
