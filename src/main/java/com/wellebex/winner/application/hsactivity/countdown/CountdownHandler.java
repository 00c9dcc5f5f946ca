/*
 * Applies CountdownThread's progress on the Looper of the thread that created this handler.
 * Message 1 disables the view and message 3 shows the text carried in msg.obj. Message 2 restores
 * the saved text, clears VerifyCodeRegisterView.countingDown and enables the view again. Text
 * changes happen only when the thread's updateText flag is set.
 */
package com.wellebex.winner.application.hsactivity.countdown;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.register.views.VerifyCodeRegisterView;

final class CountdownHandler extends Handler {
    final CountdownThread thread;

    CountdownHandler(CountdownThread thread) {
        this.thread = thread;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.thread.view.setEnabled(false);
                break;
            case 2:
                if (thread.updateText) {
                    ((TextView) this.thread.view).setText(this.thread.text);
                }
                VerifyCodeRegisterView.countingDown = false;
                this.thread.view.setEnabled(true);
                break;
            case 3:
                if (thread.updateText) {
                    String text = msg.obj.toString();
                    ((TextView) this.thread.view).setText(text);
                }
                break;
            default:
                break;
        }
    }
}
