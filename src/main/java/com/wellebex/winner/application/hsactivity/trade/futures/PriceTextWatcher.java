/*
 * Watches the price field. After the InputLimitWatcher base handles the change, any non-blank text
 * of at most six characters starts a string query through TradeRequests, and the query's return
 * value becomes the activity's entrustType.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import com.wellebex.winner.application.hsactivity.base.util.InputLimitWatcher;
import com.wellebex.winner.connection.TradeRequests;

final class PriceTextWatcher extends InputLimitWatcher {
    final FuturesPuTongWeiTuoActivity activity;

    PriceTextWatcher(final FuturesPuTongWeiTuoActivity activity) {
        super(3, 6);
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        String temp = s.toString().trim();
        if (temp.length() > 0) {
            if (temp.length() <= 6) {
                // The six-character check uses the trimmed text, but the query is sent the
                // untrimmed s.
                this.activity.entrustType = TradeRequests.sendStringQuery(this.activity.handler,
                    1, s.toString());
            }
        }
    }
}
