package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;

/**
 * Opens the minute period menu below the clicked view.
 */
final class MoreClickListener implements View.OnClickListener {

    final StockDetailView view;

    MoreClickListener(StockDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        StockDetailView.showMinutePopup(view, v);
    }
}
