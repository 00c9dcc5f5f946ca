/*
 * Swaps the settings tab's content when the tab changes, clearing the old content in both cases.
 * Tab 1 shows fivePriceInfoView. Any other value shows chengjiaomingxiLayout and also requests
 * fresh price data.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.winner.application.widget.ChangeListener;

final class TabChangeListener implements ChangeListener {
    final ColligateLandscapeChartView chartView;

    TabChangeListener(ColligateLandscapeChartView view) {
        this.chartView = view;
    }

    @Override
    public final void onModeChanged(int tab) {
        if (tab == 1) {
            this.chartView.settingTabView.clearContent();
            this.chartView.settingTabView.setContent(this.chartView.fivePriceInfoView);
        } else {
            this.chartView.settingTabView.clearContent();
            this.chartView.settingTabView.setContent(this.chartView.chengjiaomingxiLayout);
            this.chartView.requestPriceData();
        }
    }
}
