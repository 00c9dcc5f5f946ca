/*
 * Keeps a tab view in step with its pager. When a page is selected, the menu bar highlights the
 * same index, the selected page is resumed and every other page is paused. The tab view's
 * currentIndex is updated last. Scroll events are ignored.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.support.v4.view.ViewPager;

import com.wellebex.winner.application.base.BasePage;

final class StockTabPageChangeListener implements ViewPager.OnPageChangeListener {
    final StockTabView tabView;

    StockTabPageChangeListener(StockTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int index) {
        this.tabView.menuBar.setSelectedIndex(index);
        // Each entry of pageViews is cast to BasePage, so every page in the list must be one.
        for (int i = 0; i < this.tabView.pageViews.size(); i++) {
            if (i == index) {
                ((BasePage) this.tabView.pageViews.get(i)).onResume();
            } else {
                ((BasePage) this.tabView.pageViews.get(i)).onPause();
            }
        }
        this.tabView.currentIndex = index;
    }
}
