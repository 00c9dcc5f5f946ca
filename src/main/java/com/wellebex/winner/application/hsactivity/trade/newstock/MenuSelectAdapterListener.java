/*
 * Keeps StockTabActivity's pager in step with its menu bar: a selected menu index becomes the
 * pager's current page and is stored as currentIndex.
 */
package com.wellebex.winner.application.hsactivity.trade.newstock;

import com.wellebex.winner.application.hsactivity.info.item.MenuSelectListener;

final class MenuSelectAdapterListener implements MenuSelectListener {
    final StockTabActivity activity;

    MenuSelectAdapterListener(StockTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int itemIndex) {
        activity.viewPager.setCurrentItem(itemIndex);
        activity.currentIndex = itemIndex;
    }
}
