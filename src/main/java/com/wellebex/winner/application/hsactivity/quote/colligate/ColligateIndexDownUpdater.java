/*
 * Runnable that applies a QuoteView snapshot to a ColligateIndexDetailDownView. It uses the
 * stock's masked market code to choose four keys and writes each key's total turnover into the
 * four deal views. It also rewrites the two lower row labels to match that group. Afterwards it
 * fills the buy and sell volume views from the view's own product and invalidates the view. Unlike
 * the push path, it does not check view.stock for null, so a stock must be assigned before this
 * runs.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.StringUtils;

final class ColligateIndexDownUpdater implements Runnable {

    ColligateIndexDownUpdater(ColligateIndexDetailDownView view,
            QuoteView data) {
        this.view = view;
        this.data = data;
    }

    @Override
    public final void run() {
        // market 0x1200: SME board and ChiNext turnover
        if ((view.stock.getProduct().getMarket() & 0xFF00) == 0x1200) {
            // selectKey returns whether the quote holds the key, and the following
            // getTotalTurnover reads that key's entry, so each read must directly follow its own
            // select.
            if (data.selectKey(view.fundKey1)) {
                // Zero turnover is skipped, so an empty entry does not wipe a value shown earlier.
                if (data.getTotalTurnover() != 0) {
                    view.stockADealView.setText(StringUtils.formatNumber(String
                            .valueOf(data.getTotalTurnover()), 2));
                }
            }
            if (data.selectKey(view.fundKey2)) {
                if (data.getTotalTurnover() != 0) {
                    view.stockBDealView.setText(StringUtils.formatNumber(String
                            .valueOf(data.getTotalTurnover()), 2));
                }
            }
            // The labels are set on every run because the same two views show different rows
            // depending on the market group; this group uses literal text, while the other uses
            // string resources.
            view.governmentLoanSmallView.setText("中小板成交");
            view.fundDealGemView.setText("创业板成交");

            if (data.selectKey(view.indexKey1)) {
                if (data.getTotalTurnover() != 0) {
                    view.governmentLoanDealView.setText(StringUtils.formatNumber(String
                            .valueOf(data.getTotalTurnover()), 2));
                }
            }
            if (data.selectKey(view.indexKey2)) {
                if (data.getTotalTurnover() != 0) {
                    view.fundDealView.setText(StringUtils.formatNumber(String
                            .valueOf(data.getTotalTurnover()), 2));
                }
            }
        }
        // market 0x1100: government bond and fund turnover
        if ((view.stock.getProduct().getMarket() & 0xFF00) == 0x1100) {
            if (data.selectKey(view.stockAKey)) {
                if (data.getTotalTurnover() != 0) {
                    view.stockADealView.setText(StringUtils.formatNumber(String
                            .valueOf(data.getTotalTurnover()), 2));
                }
            }
            if (data.selectKey(view.stockBKey)) {
                if (data.getTotalTurnover() != 0) {
                    view.stockBDealView.setText(StringUtils.formatNumber(String
                            .valueOf(data.getTotalTurnover()), 2));
                }
            }
            // For the 0x1100 group, the labels come from string resources instead of literals.
            view.governmentLoanSmallView.setText(R.string.goverment_loan_deal);
            view.fundDealGemView.setText(R.string.fund_deal);
            if (data.selectKey(view.governmentLoanKey)) {
                if (data.getTotalTurnover() != 0) {
                    view.governmentLoanDealView.setText(StringUtils.formatNumber(String
                            .valueOf(data.getTotalTurnover()), 2));
                }
            }
            if (data.selectKey(view.fundDealKey)) {
                if (data.getTotalTurnover() != 0) {
                    view.fundDealView.setText(StringUtils.formatNumber(String
                            .valueOf(data.getTotalTurnover()), 2));
                }
            }
        }
        // The view's own product supplies the buy and sell volumes as two-decimal numbers with
        // fixed colors. They are only written when the quote contains that product.
        if (data.selectKey(view.stock.getProduct())) {
            view.buyVolumeView.setText(StringUtils.formatNumber(String
                    .valueOf(data.getTimestamp()), 2));
            view.buyVolumeView.setTextColor(-898729);
            view.sellVolumeView.setText(StringUtils.formatNumber(String
                    .valueOf(data.getExtraTimestamp()), 2));
            view.sellVolumeView.setTextColor(-16733900);
        }
        // invalidate runs even when no key matched, so the view always redraws after this
        // runnable.
        view.invalidate();
    }

    /**
     * Both fields are captured by the constructor and read only when run executes.
     */
    final ColligateIndexDetailDownView view;
    final QuoteView data;
}
