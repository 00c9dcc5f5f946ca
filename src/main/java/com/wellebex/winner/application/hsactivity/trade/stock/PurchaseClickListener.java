/*
 * Forwards every click to the activity's handleClick with the clicked view; all per-view decisions
 * are left to that method.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

final class PurchaseClickListener implements android.view.View.OnClickListener {

    final OTLofFundPurchaseRedeemActivity activity;

    PurchaseClickListener(OTLofFundPurchaseRedeemActivity  activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.handleClick(view);
    }
}
