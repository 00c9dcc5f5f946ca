package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.view.View;

/**
 * Every click opens the stock detail view, whichever view was tapped.
 */
final class ColligateRefreshClickListener implements View.OnClickListener {
    final ColligateHeadView headView;

    ColligateRefreshClickListener(final ColligateHeadView view) {
        super();
        this.headView = view;
    }

    @Override
    public final void onClick(final View view) {
        this.headView.stockDetailView.showDetailWindow();
    }
}
