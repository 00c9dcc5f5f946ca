/*
 * Dialog button handler that only turns the EntrustView trade button back on; it leaves dismissing
 * the dialog to the dialog itself.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.DialogInterface;

final class EntrustViewConfirmListener implements DialogInterface.OnClickListener {

    EntrustViewConfirmListener(EntrustView entrustView) {
        this.entrustView = entrustView;
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
        entrustView.setTradeButtonEnabled(true);
    }

    final EntrustView entrustView;
}
