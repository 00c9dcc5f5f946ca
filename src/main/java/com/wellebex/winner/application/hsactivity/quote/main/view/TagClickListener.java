/*
 * Picks an action from the tapped view's tag string, which LandscapeHandler sets on
 * functionButton. "overlap" opens the overlap popup, "setting" refreshes the kline view, "history"
 * opens its date picker, and any other tag does nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

final class TagClickListener implements View.OnClickListener {
    final ColligateLandscapeChartView chartView;

    TagClickListener(ColligateLandscapeChartView view) {
        this.chartView = view;
    }

    @Override
    public final void onClick(View view) {
        // The tapped view must carry a non-null tag, because toString is called on it directly.
        String tag = view.getTag().toString();
        if (tag.equals("overlap")) {
            this.chartView.fenshiMainView.showOverlapPopup(view);
        } else if (tag.equals("setting")) {
            this.chartView.klineMainView.refreshKline();
        } else if (tag.equals("history")) {
            this.chartView.klineMainView.showDatePicker();
        }
    }
}
