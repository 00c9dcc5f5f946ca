package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;

/**
 * Passes every reply of the page to its handleMessage.
 */
final class ShengouHandler extends Handler {

    final FundShengouActivity activity;

    ShengouHandler(FundShengouActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        activity.handleMessage(msg);
    }
}
