/*
 * Runnable that, when run, sets the chart view's fenshiLayout as the content of its mainTabView;
 * it keeps only the chart reference.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

final class ChartRedrawTask implements Runnable {
    final ColligateLandscapeChartView chartView;

    ChartRedrawTask(ColligateLandscapeChartView view) {
        this.chartView = view;
    }

    @Override
    public final void run() {
        this.chartView.mainTabView.setContent(this.chartView.fenshiLayout);
    }
}
