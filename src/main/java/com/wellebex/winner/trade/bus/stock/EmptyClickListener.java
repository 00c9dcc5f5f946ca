/*
 * Click handler that ignores every click; TradeHoldMoneyAdapter creates one for its emptyListener
 * field and passes itself as owner.
 */
package com.wellebex.winner.trade.bus.stock;

import android.view.View;

/**
 * 空监听器
 */
final class EmptyClickListener implements View.OnClickListener {
    final TradeHoldMoneyAdapter owner;

    EmptyClickListener(TradeHoldMoneyAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
    }
}
