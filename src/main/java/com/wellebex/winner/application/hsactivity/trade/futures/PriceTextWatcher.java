package com.wellebex.winner.application.hsactivity.trade.futures;

import com.wellebex.winner.application.hsactivity.base.util.InputLimitWatcher;
import com.wellebex.winner.connection.TradeRequests;

final class PriceTextWatcher extends InputLimitWatcher {
    final FuturesPuTongWeiTuoActivity activity;

    PriceTextWatcher(final FuturesPuTongWeiTuoActivity a1) {
        // The base watcher's input limits are set with arguments 3 and 6.
        super(3, 6);
        this.activity = a1;
    }

    @Override
    public final void onTextChanged(CharSequence s2, int start, int before, int arg3) {
        super.onTextChanged(s2, start, before, arg3);
        String temp = s2.toString().trim();
        // A query is sent only for non-empty input of at most six characters, and the untrimmed
        // text is sent.
        if (temp.length() > 0) {
            if (temp.length() <= 6) {
                this.activity.entrustType = TradeRequests.sendStringQuery(this.activity.handler,
                    1, s2.toString());
            }
        }
    }
}
