/*
 * Refresh button for the confirm buy/sell screen: on each tap it runs the activity's resetInputs
 * and then clearInputs, in that order.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

final class RefreshClickListener implements android.view.View.OnClickListener {
    final NewthridmarketConfirmBuySellActivity activity;

    RefreshClickListener(NewthridmarketConfirmBuySellActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.resetInputs();
        this.activity.clearInputs();
    }
}
