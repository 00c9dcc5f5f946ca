/*
 * Reacts to a my-stock radio tab becoming checked by asking ViewNavigator to show page "1-7" or
 * "1-7-1". Unchecking events and other ids are ignored.
 */
package com.wellebex.winner.application.menu.bar;

import android.widget.CompoundButton;

import com.wellebex.stockwinner.hazq.R;

final class StockTabCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final TitleBarManager titleBar;

    StockTabCheckedListener(TitleBarManager titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // gotoTapPage
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.my_stock:
                    ViewNavigator.getInstance().showView("1-7", null);
                    break;
                case R.id.stock_news:
                    ViewNavigator.getInstance().showView("1-7-1", null);
                    // Keeps the bottom menu on "1-7" while "1-7-1" is shown, so both tabs mark the
                    // same bottom entry.
                    BottomMenuBar.getInstance().selectMenu("1-7");
                    break;
                default:
                    break;
            }
        }
    }
}
