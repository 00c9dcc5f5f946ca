/*
 * Click handler with the same effect as ReloadButtonListener: any click calls
 * StockDetailView.openLandscape for the held view.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {

    final StockDetailView view;

    ReloadClickListener(StockDetailView reload) {
        view = reload;
    }

    @Override
    public final void onClick(View v) {
        StockDetailView.openLandscape(view);
    }
}
