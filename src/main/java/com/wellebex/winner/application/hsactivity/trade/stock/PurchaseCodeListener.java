/*
 * Passes each validation call's fund code text unchanged to the activity's onFundCodeChanged.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

final class PurchaseCodeListener implements com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener {

    final OTLofFundPurchaseRedeemActivity activity;

    PurchaseCodeListener(OTLofFundPurchaseRedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void validate(CharSequence s) {
        activity.onFundCodeChanged(s);
    }
}
