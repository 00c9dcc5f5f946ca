/*
 * Opens page 1-21-6 through the adapter's host context on a yinzheng click. The adapter attaches
 * this one whenever getItems returns a non-null list for 1-21-6.
 */
package com.wellebex.winner.trade.bus.stock;

import android.view.View;

import com.wellebex.winner.crash.ActivityNavigator;

final class YinzhengOpenClickListener implements View.OnClickListener {
    final TradeHoldMoneyAdapter owner;

    YinzhengOpenClickListener(TradeHoldMoneyAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
    	ActivityNavigator.openPage(owner.hostContext, "1-21-6");
    }
}
