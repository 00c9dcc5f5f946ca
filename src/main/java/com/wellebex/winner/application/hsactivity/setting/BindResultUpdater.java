/*
 * Runs on the UI thread after a bind or unbind response, showing a toast and setting the
 * "disable_message_service" checkbox according to the response's function id.
 * MessageServiceCallback creates one for every response it dispatches.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.preference.CheckBoxPreference;
import android.widget.Toast;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;

final class BindResultUpdater implements Runnable {
    final ResponseMessage response;
    final MessageServiceCallback callback;
    final CheckBoxPreference preference;

    BindResultUpdater(MessageServiceCallback messageServiceCallback, ResponseMessage responseMessage, CheckBoxPreference checkBoxPreference) {
        this.callback = messageServiceCallback;
        this.response = responseMessage;
        this.preference = checkBoxPreference;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only ids 731001 and 731002 have an effect; any other function id leaves both the toast
        // and the checkbox untouched.
        if (this.response.getFunctionId() == 731001) {
            Toast.makeText(this.callback.activity, R.string.msg_bind_failed, Toast.LENGTH_SHORT).show();
            this.preference.setChecked(true);
        } else if (this.response.getFunctionId() == 731002) {
            Toast.makeText(this.callback.activity, R.string.msg_unbind_failed, Toast.LENGTH_SHORT).show();
            this.preference.setChecked(false);
        }
    }
}
