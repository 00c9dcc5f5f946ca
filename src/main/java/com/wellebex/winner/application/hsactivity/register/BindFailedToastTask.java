/*
 * Shows a short toast with the msg_bind_failed string, using the owning handler's activity as
 * context; BindResultHandler posts it through runOnUiThread.
 */
package com.wellebex.winner.application.hsactivity.register;

import android.widget.Toast;

import com.wellebex.stockwinner.hazq.R;

final class BindFailedToastTask implements Runnable {
    final BindResultHandler owner;

    BindFailedToastTask(BindResultHandler handler) {
        owner = handler;
    }

    @Override
    public final void run() {
        Toast.makeText(owner.activity, R.string.msg_bind_failed, Toast.LENGTH_SHORT).show();
    }
}
