/*
 * On a price click, switches the chart's settingTabView to tab 1 and then requests price data; the
 * clicked item and position are not used.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.winner.application.hsactivity.trade.base.items.ItemListener;

final class ItemSelectedListener implements ItemListener {
    final ColligateLandscapeChartView chartView;

    ItemSelectedListener(ColligateLandscapeChartView view) {
        this.chartView = view;
    }

    @Override
    public final void onPriceClick(String item, int position) {
        this.chartView.settingTabView.selectTab(1);
        this.chartView.requestPriceData();
    }
}
