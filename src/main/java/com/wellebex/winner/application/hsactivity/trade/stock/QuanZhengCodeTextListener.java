/*
 * Watches the warrant code input and, when exactly six characters are present, stores the code and
 * sends a code lookup of query type 4.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener;
import com.wellebex.winner.connection.TradeRequests;

/**
 * Description: 权证代码输入监听，输满6位后查询代码
 */
final class QuanZhengCodeTextListener implements ValidationListener {
    QuanZhengCodeTextListener(QuanZhengActivity hsAct) {
        super();
        this.activity = hsAct;
    }

    @Override
    public final void onTextChanged(CharSequence tvTip) {
        // Typing a seventh character or deleting one sends nothing; ResponseRunnable matches the
        // 217 reply rows against the market value stored here.
        if (tvTip.length() == 6) {
            activity.market = activity.codeEdit.getText().toString();
            TradeRequests.sendStringQuery(activity.queryHandler, 4, activity.market);
        }
    }

    final QuanZhengActivity activity;
}
