/*
 * Moves the red highlight from the previously selected period label to the tapped one. The tapped
 * view's resource id goes straight to klineMainView.setPeriod, so each label's id serves as its
 * period key. volumeView holds the current selection.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.ColorTheme;

final class PeriodClickListener implements View.OnClickListener {
    final ColligateLandscapeChartView chartView;

    PeriodClickListener(ColligateLandscapeChartView view) {
        this.chartView = view;
    }

    @Override
    public final void onClick(View view) {
        // Resetting before the reassignment keeps exactly one label red.
        this.chartView.volumeView.setTextColor(ColorTheme.getColor2(R.color._333333));
        this.chartView.volumeView = ((TextView) view);
        this.chartView.volumeView.setTextColor(ColorTheme.getColor2(R.color.title_bg_red));
        this.chartView.klineMainView.setPeriod(view.getId());
    }
}
