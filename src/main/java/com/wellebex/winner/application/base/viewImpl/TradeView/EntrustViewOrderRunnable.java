/*
 * Runnable that shows the captured TableRow2 in the EntrustView position list, so the row can be
 * handed over as a posted task.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import com.wellebex.a.c.a.a.request.TableRow2;

final class EntrustViewOrderRunnable implements Runnable {

    EntrustViewOrderRunnable(EntrustView entrustView, TableRow2 r) {
        this.entrustView = entrustView;
        order = r;
    }

    @Override
    public void run() {
        entrustView.positionListView.showData(order);
    }

    final EntrustView entrustView;
    final TableRow2 order;
}
