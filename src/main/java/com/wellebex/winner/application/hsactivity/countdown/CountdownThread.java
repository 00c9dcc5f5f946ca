/*
 * Countdown that disables a view for a given number of seconds and then enables it again.
 * Meanwhile it can optionally show "text(Ns)" on a TextView. run posts a start message, one update
 * per second and an end message to a CountdownHandler, which makes the view changes on the
 * constructing thread's Looper.
 */
package com.wellebex.winner.application.hsactivity.countdown;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

/**
 * 倒计时线程：倒计时期间禁用视图，可选在文字后显示剩余秒数
 */
public final class CountdownThread extends Thread {
    final int STATE_START = 1;
    final int STATE_END = 2;
    final int STATE_UPDATE = 3;

    boolean updateText = false;
    String text;
    private int remainingSeconds;
    View view;

    public CountdownThread(View view, int seconds, boolean updateText) {
        this.view = view;
        this.remainingSeconds = seconds;
        // Countdown text is used only when the view is a TextView and updateText is requested; the
        // current text is saved so it can be restored at the end.
        if (this.view != null && (this.view instanceof TextView) && updateText) {
            this.updateText = true;
            this.text = ((TextView) this.view).getText().toString();
        }
    }

    /**
     * Created during construction, so it binds to the constructing thread's Looper; that thread
     * must have one, such as the main thread.
     */
    private Handler handler = new CountdownHandler(this);

    @Override
    public final void run() {
        // With a null view nothing is posted and no view is touched.
        if (view != null) {
            handler.sendEmptyMessage(STATE_START);
            while (this.remainingSeconds > 0) {
                if (updateText) {
                    Message msg = new Message();
                    msg.what = STATE_UPDATE;
                    // Each update is delayed by one second. For 3 seconds, "(3s)", "(2s)" and
                    // "(1s)" are queued at about 0, 1 and 2 seconds and shown at about 1, 2 and 3
                    // seconds.
                    msg.obj = text + "(" + this.remainingSeconds + "s)";
                    handler.sendMessageDelayed(msg, 1000);
                }
                this.remainingSeconds--;
                try {
                    Thread.sleep(1000);
                } catch (Exception ignore) {
                }
            }
            // The extra second makes the end message, posted at about N+1 seconds, arrive after
            // the last delayed update, so the restored text is not overwritten.
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            handler.sendEmptyMessage(STATE_END);
        }
    }
}
