/*
 * Handles choices in the minute-period pop-up menu of the stock detail view. Each of the five menu
 * ids replaces the tab area's content with the K-line chart set to that period, records the
 * period's string resource in tabTitleRes, relabels the tab that opened the menu and stores a
 * title in selectedTitle. Unknown ids only close the menu.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class PeriodMenuClickListener implements View.OnClickListener {

    final StockDetailView view;

    PeriodMenuClickListener(StockDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // The menu closes on every click before the id is checked, so even an unmatched item
        // dismisses it.
        view.moreMenuPopup.dismiss();
        switch (v.getId()) {
            case R.id.colligate_1_minu: {
                // Removing the current content before setContent lets the same K-line view be
                // attached again after its period is changed.
                view.tabView.removeContent();
                view.klineView.setPeriod(R.string.Period1Minute);
                view.tabTitleRes = R.string.Period1Minute;
                // moreTab is the tab that TabSelectListener stored just before opening this menu,
                // so that tab now shows the chosen period's label.
                view.moreTab.setText("1\u5206");
                view.tabView.setContent(view.klineView);
                view.selectedTitle = "";
            }
            break;

            case R.id.colligate_5_minu: {
                view.tabView.removeContent();
                view.klineView.setPeriod(R.string.Period5Minute);
                view.tabTitleRes = R.string.Period5Minute;
                view.moreTab.setText("5\u5206");
                view.tabView.setContent(view.klineView);
                view.selectedTitle = "5\u5206";
            }
            break;

            case R.id.colligate_15_minu: {
                view.tabView.removeContent();
                view.klineView.setPeriod(R.string.Period15Minute);
                view.tabTitleRes = R.string.Period15Minute;
                view.moreTab.setText("15\u5206");
                view.tabView.setContent(view.klineView);
                view.selectedTitle = "15\u5206";
            }
            break;

            case R.id.colligate_30_minu:
                view.tabView.removeContent();
                view.klineView.setPeriod(R.string.Period30Minute);
                view.tabTitleRes = R.string.Period30Minute;
                view.moreTab.setText("30\u5206");
                view.selectedTitle = "30\u5206";
                view.tabView.setContent(view.klineView);
                break;

            case R.id.colligate_60_minu: {
                view.tabView.removeContent();
                view.klineView.setPeriod(R.string.Period60Minute);
                view.tabTitleRes = R.string.Period60Minute;
                view.moreTab.setText("60\u5206");
                view.selectedTitle = "60\u5206";
                view.tabView.setContent(view.klineView);
            }
            break;
            default:
                break;
        }
    }

}
