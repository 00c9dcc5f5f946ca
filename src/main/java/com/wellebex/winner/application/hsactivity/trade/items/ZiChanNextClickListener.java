/*
 * Moves the asset view on to the next money type, wrapping back to the first, and selects the
 * matching dot.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

final class ZiChanNextClickListener implements View.OnClickListener {
    final TradeZiChanView view;

    ZiChanNextClickListener(TradeZiChanView v) {
        this.view = v;
    }

    @Override
    public final void onClick(View v) {
        // Before any 405 reply has arrived, accountInfo is null and the click does nothing.
        if (this.view.accountInfo != null) {
            this.view.page++;
            // Example: with 3 labels, page 2 becomes 3, which wraps to 0.
            if (this.view.labels.length <= this.view.page) {
                this.view.page = 0;
            }
            TradeZiChanView.updateAssetView(this.view, this.view.labels[this.view.page]);
            this.view.pointIndicator.setSelectedDot(this.view.page);
        }
    }
}
