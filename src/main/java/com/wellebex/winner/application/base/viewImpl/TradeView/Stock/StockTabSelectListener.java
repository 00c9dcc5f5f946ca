/*
 * Menu selection handler that moves the tab view's pager to the chosen item and records that item
 * as the tab view's currentIndex.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import com.wellebex.winner.application.hsactivity.info.item.MenuSelectListener;

final class StockTabSelectListener implements MenuSelectListener {
    final StockTabView tabView;

    StockTabSelectListener(StockTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public final void onItemSelected(int item) {
        this.tabView.viewPager.setCurrentItem(item);
        this.tabView.currentIndex = item;
    }

}
