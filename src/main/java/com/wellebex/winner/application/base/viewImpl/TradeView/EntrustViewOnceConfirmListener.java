/*
 * Confirmation dialog handler that holds the order packet to send; on the first click it dismisses
 * the dialog and passes that packet to EntrustView.sendOrder.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.DialogInterface;

import com.wellebex.trade.packet.RecordPacket;

final class EntrustViewOnceConfirmListener implements DialogInterface.OnClickListener {

    EntrustViewOnceConfirmListener(EntrustView entrustView, RecordPacket recordpacket) {
        this.entrustView = entrustView;
        order = recordpacket;
        confirmed = false;
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
        if (!confirmed) {
            confirmed = true;
            dialog.dismiss();
            entrustView.sendOrder(order);
        }
    }

    final EntrustView entrustView;
    final RecordPacket order;
    /**
     * Stays true once set, so a second tap on the same dialog cannot send the same order again.
     */
    private boolean confirmed;
}
