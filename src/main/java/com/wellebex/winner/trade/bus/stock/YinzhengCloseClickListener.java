/*
 * Opens page 1-21-7 through the adapter's host context when the yinzheng button is clicked. The
 * adapter attaches it only when 1-21-6 is unavailable but 1-21-7 is available.
 */
package com.wellebex.winner.trade.bus.stock;

import android.view.View;

import com.wellebex.winner.crash.ActivityNavigator;

final class YinzhengCloseClickListener implements View.OnClickListener {
    final TradeHoldMoneyAdapter owner;

    YinzhengCloseClickListener(TradeHoldMoneyAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
    	ActivityNavigator.openPage(owner.hostContext, "1-21-7");
    }
}
