/*
 * Dialog button handler that only re-enables the EntrustView trade button; it never dismisses the
 * dialog itself.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.DialogInterface;

final class EntrustViewCancelListener implements DialogInterface.OnClickListener {

    EntrustViewCancelListener(EntrustView entrustView) {
        this.entrustView = entrustView;
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
        entrustView.setTradeButtonEnabled(true);
    }

    final EntrustView entrustView;
}
