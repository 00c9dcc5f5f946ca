/*
 * Shared by the tip_logo image of every row: a click from that id opens the adapter's tip dialog,
 * and clicks from views with other ids are ignored.
 */
package com.wellebex.winner.trade.bus.stock;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

/** Logo监听器
 */
final class TipLogoClickListener implements View.OnClickListener {
    final TradeHoldMoneyAdapter owner;

    TipLogoClickListener(TradeHoldMoneyAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.tip_logo:
                owner.showTipDialog();
                break;
        }
    }
}
