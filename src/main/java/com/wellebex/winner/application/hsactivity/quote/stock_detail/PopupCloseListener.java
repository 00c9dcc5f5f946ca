/*
 * Click handler that dismisses the detail view's closePopup, and does nothing when that pop-up has
 * not been created.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;

final class PopupCloseListener implements View.OnClickListener {
    final StockDetailView view;

    PopupCloseListener(StockDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.closePopup != null) {
            view.closePopup.dismiss();
        }
    }
}
