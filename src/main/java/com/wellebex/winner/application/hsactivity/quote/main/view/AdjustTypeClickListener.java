/*
 * Handles taps on the chart's three adjust-type labels by moving the red highlight from the
 * previously selected label to the tapped one and passing a numeric adjust type to klineMainView.
 * chartView.bufuquanView holds the currently selected label.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.ColorTheme;

final class AdjustTypeClickListener implements View.OnClickListener {
    final ColligateLandscapeChartView chartView;

    AdjustTypeClickListener(ColligateLandscapeChartView view) {
        this.chartView = view;
    }

    @Override
    public final void onClick(View view) {
        // The old label is reset before the field is overwritten on the next line; in the other
        // order the new label would be reset and the old one would stay red.
        this.chartView.bufuquanView.setTextColor(ColorTheme.getColor2(R.color._333333));
        this.chartView.bufuquanView = ((TextView) view);
        this.chartView.bufuquanView.setTextColor(ColorTheme.getColor2(R.color.title_bg_red));
        // Label ids map to types: bufuquan to 3, qianfuquan to 0, houfuquan to 1. Any other id
        // keeps the current type, but the highlight has already moved.
        switch (view.getId()) {
            case R.id.bufuquan:
                this.chartView.klineMainView.setAdjustType(3);
                return;
            case R.id.qianfuquan:
                this.chartView.klineMainView.setAdjustType(0);
                return;
            case R.id.houfuquan:
                this.chartView.klineMainView.setAdjustType(1);
                return;
            default:
        }
    }
}
