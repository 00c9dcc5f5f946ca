/*
 * Runnable that applies a PushDataMessage to a ColligateIndexDetailDownView. It keeps only the
 * high byte of the stock's market code to pick one of two key groups. It then loads each key in
 * turn and writes that key's total turnover into one of four deal views. Finally it loads the
 * view's own product and writes the two timestamp values into the buy and sell volume views. The
 * whole run does nothing while view.stock is null.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.winner.crash.StringUtils;

final class ColligateIndexDownRefresher implements Runnable {

    /**
     * Only references are stored; the message is read when run executes, not when the object is
     * built.
     */
    ColligateIndexDownRefresher(ColligateIndexDetailDownView view,
            PushDataMessage data) {
        this.view = view;
        this.data = data;
    }

    @Override
    public final void run() {
        // The guard prevents a NullPointerException from getProduct when no stock has been
        // assigned to the view yet.
        if (view.stock != null) {
            // Masking with 0xFF00 drops the low byte, so a market code of 0x1234 gives 0x1200 and
            // selects this group. This group feeds fundKey1, fundKey2, indexKey1 and indexKey2
            // into the four deal views.
            if ((view.stock.getProduct().getMarket() & 0xFF00) == 0x1200) {
                // Each getTotalTurnover call comes right after a successful loadStockInfo for the
                // same key, so the load-then-read order must be kept for each view.
                if (data.loadStockInfo(view.fundKey1)) {
                    // A zero turnover leaves the previous text in place instead of showing 0.
                    if (data.getTotalTurnover() != 0) {
                        view.stockADealView.setText(StringUtils.formatNumber(String
                                .valueOf(data.getTotalTurnover()), 2));
                    }
                }
                if (data.loadStockInfo(view.fundKey2)) {
                    if (data.getTotalTurnover() != 0) {
                        view.stockBDealView.setText(StringUtils.formatNumber(String
                                .valueOf(data.getTotalTurnover()), 2));
                    }
                }
                if (data.loadStockInfo(view.indexKey1)) {
                    if (data.getTotalTurnover() != 0) {
                        view.governmentLoanDealView.setText(StringUtils.formatNumber(String
                                .valueOf(data.getTotalTurnover()), 2));
                    }
                }
                if (data.loadStockInfo(view.indexKey2)) {
                    if (data.getTotalTurnover() != 0) {
                        view.fundDealView.setText(StringUtils.formatNumber(String
                                .valueOf(data.getTotalTurnover()), 2));
                    }
                }
            }
            // The masked value can equal only one constant, so this group and the 0x1200 group
            // never both run for the same stock; here the stock A, stock B, government loan and
            // fund keys are used.
            if ((view.stock.getProduct().getMarket() & 0xFF00) == 0x1100) {
                if (data.loadStockInfo(view.stockAKey)) {
                    if (data.getTotalTurnover() != 0) {
                        view.stockADealView.setText(StringUtils.formatNumber(String
                                .valueOf(data.getTotalTurnover()), 2));
                    }
                }
                if (data.loadStockInfo(view.stockBKey)) {
                    if (data.getTotalTurnover() != 0) {
                        view.stockBDealView.setText(StringUtils.formatNumber(String
                                .valueOf(data.getTotalTurnover()), 2));
                    }
                }
                if (data.loadStockInfo(view.governmentLoanKey)) {
                    if (data.getTotalTurnover() != 0) {
                        view.governmentLoanDealView.setText(StringUtils.formatNumber(String
                                .valueOf(data.getTotalTurnover()), 2));
                    }
                }
                if (data.loadStockInfo(view.fundDealKey)) {
                    if (data.getTotalTurnover() != 0) {
                        view.fundDealView.setText(StringUtils.formatNumber(String
                                .valueOf(data.getTotalTurnover()), 2));
                    }
                }
            }
            // Both numbers are formatted with two decimals, and each view gets a fixed text color.
            // The values are read only if the message contains the view's own product.
            if (data.loadStockInfo(view.stock.getProduct())) {
                view.buyVolumeView.setText(StringUtils.formatNumber(String.valueOf(data.getTimestamp()), 2));
                view.buyVolumeView.setTextColor(-898729);
                view.sellVolumeView.setText(StringUtils.formatNumber(String.valueOf(data.getExtraTimestamp()), 2));
                view.sellVolumeView.setTextColor(-16733900);
            }
        }
    }

    final ColligateIndexDetailDownView view;
    final PushDataMessage data;
}
