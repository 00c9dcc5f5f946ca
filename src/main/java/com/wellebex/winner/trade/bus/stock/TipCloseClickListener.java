/*
 * Close-button handler for the adapter's tip dialog. It dismisses the dialog only while it is
 * showing, so repeat clicks do nothing.
 */
package com.wellebex.winner.trade.bus.stock;

import android.view.View;

final class TipCloseClickListener implements View.OnClickListener {
    final TradeHoldMoneyAdapter owner;

    TipCloseClickListener(TradeHoldMoneyAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (owner.tipDialog.isShowing()) {
            owner.tipDialog.dismiss();
        }
    }
}
