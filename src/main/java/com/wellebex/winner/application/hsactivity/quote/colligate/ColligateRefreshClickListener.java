package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.view.View;

import com.wellebex.winner.crash.ActivityNavigator;

/**
 * 更多: opens the detail panel of the stock detail view. A head with none (1-6-1, 1-6-3, 1-23-1)
 * opens the stock's detail screen, as their 综合 menu item does, where the panel is.
 */
final class ColligateRefreshClickListener implements View.OnClickListener {
    final ColligateHeadView headView;

    ColligateRefreshClickListener(final ColligateHeadView view) {
        super();
        this.headView = view;
    }

    @Override
    public final void onClick(final View view) {
        if (this.headView.stockDetailView == null) {
            ActivityNavigator.openStockDetail(this.headView.getContext(), this.headView.currentStock);
        } else {
            this.headView.stockDetailView.showDetailWindow();
        }
    }
}
