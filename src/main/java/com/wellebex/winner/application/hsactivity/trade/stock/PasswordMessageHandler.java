/*
 * Forwards every message it receives, after the base Handler processing, to a
 * PasswordResultRunnable run on the activity's UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Handler;
import android.os.Message;

final class PasswordMessageHandler extends Handler {

    final PasswordActivity activity;

    PasswordMessageHandler(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        activity.runOnUiThread(new PasswordResultRunnable(this, message));
    }
}
