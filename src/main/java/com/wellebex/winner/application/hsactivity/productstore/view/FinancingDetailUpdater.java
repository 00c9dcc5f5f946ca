/*
 * Runnable that copies a product record's prod_desc and prod_extend_1 fields into the financing
 * detail view's explanation and direction text widgets.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import com.wellebex.trade.packet.RecordPacket;

final class FinancingDetailUpdater implements Runnable {

    FinancingDetailUpdater(FinancingDetailView view, RecordPacket data) {
        this.view = view;
        this.data = data;
    }

    public final void run() {
        view.explainText.setText(data.getField("prod_desc"));
        view.directionText.setText(data.getField("prod_extend_1"));
    }

    final FinancingDetailView view;
    final RecordPacket data;
}
