/*
 * Reacts to a mode change on the landscape chart. The right-side panel is hidden only when the
 * product is an index and the mode is 1. The period for the new mode is then shown, and any
 * drawings on the klineView are cleared.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

import com.wellebex.winner.application.widget.ChangeListener;
import com.wellebex.winner.crash.StringUtils;

final class ChartModeListener implements ChangeListener {
    final ColligateLandscapeChartView chartView;

    ChartModeListener(ColligateLandscapeChartView view) {
        this.chartView = view;
    }

    @Override
    public final void onModeChanged(int mode) {
        // Both conditions must hold for the panel to be hidden; for example, mode 1 for a
        // non-index product keeps it visible.
        if ((StringUtils.isIndex(this.chartView.stockInfo.getProductName())) && (mode == 1)) {
            this.chartView.rightMainViewLayout.setVisibility(View.GONE);
        } else {
            this.chartView.rightMainViewLayout.setVisibility(View.VISIBLE);
        }
        ColligateLandscapeChartView.showPeriod(this.chartView, mode);
        // klineView may be unset, so the clear is skipped then.
        if (this.chartView.klineView != null) {
            this.chartView.klineView.clearDrawing();
        }
    }
}
