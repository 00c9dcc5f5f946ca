/*
 * Each tap flips the chart's drawing mode and swaps the brush icon to match. Turning the mode off
 * also erases existing drawings. In both cases the chart's klineView is then rebound through
 * ColligateLandscapeChartView.bindKlineView.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class BrushToggleListener implements View.OnClickListener {
    final ColligateLandscapeChartView chartView;

    BrushToggleListener(ColligateLandscapeChartView view) {
        this.chartView = view;
    }

    @Override
    public final void onClick(View view) {
        // The flag is flipped first, so the branch below reads the new state.
        this.chartView.modeTwo = !this.chartView.modeTwo;
        if (this.chartView.modeTwo) {
            this.chartView.brushImage.setImageResource(R.drawable.brush_o);
        } else {
            this.chartView.brushImage.setImageResource(R.drawable.brush_c);
            if (this.chartView.klineView != null) {
                this.chartView.klineView.clearDrawing();
            }
        }
        // Runs in both branches so the klineView picks up the new mode; klineView is passed as it
        // stands and may be null.
        ColligateLandscapeChartView.bindKlineView(this.chartView, this.chartView.klineView);
    }
}
