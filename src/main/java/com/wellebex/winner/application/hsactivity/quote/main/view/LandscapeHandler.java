/*
 * Routes messages to the landscape chart view by their what code. Code 798 selects settings tab 0.
 * The other handled codes are first forwarded to quoteObjectStockView and may then relabel the
 * shared functionButton and set its tag. TagClickListener reads that tag to pick the action for
 * the next tap.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Handler;
import android.os.Message;

import com.wellebex.stockwinner.hazq.R;

final class LandscapeHandler extends Handler {
    final ColligateLandscapeChartView chartView;

    LandscapeHandler(ColligateLandscapeChartView view) {
        this.chartView = view;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 798:
                this.chartView.settingTabView.selectTab(0);
                return;
            case 987:
            case 988:
            case 9997:
                this.chartView.quoteObjectStockView.handleMessage(message);
                // Only currentIndex 2 turns the button into the history action; any other index
                // leaves its text and tag unchanged.
                if (this.chartView.currentIndex == 2) {
                    this.chartView.functionButton.setText(this.chartView.getResources().getString(R.string.histroy_fenshi));
                    this.chartView.functionButton.setTag("history");
                    return;
                }
                return;
            case 9998:
                this.chartView.quoteObjectStockView.handleMessage(message);
                // Any currentIndex other than 1, for example 0 or 2, turns the button into the
                // settings action.
                if (this.chartView.currentIndex != 1) {
                    this.chartView.functionButton.setTag("setting");
                    this.chartView.functionButton.setText(this.chartView.getContext().getResources().getString(R.string.kline_set));
                    return;
                }
                return;
            default:
        }
    }
}
