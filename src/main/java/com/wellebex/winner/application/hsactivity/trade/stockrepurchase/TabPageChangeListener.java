/*
 * Keeps the menu bar, currentIndex and page contents in step with the pager. When a different page
 * is selected it highlights the matching menu item and stores the index. It then refreshes that
 * page: product lists for 0, the return page's onResume for 1, the E or C list for 2 or 3, and the
 * D summary for 4.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.support.v4.view.ViewPager;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final StockRepurchaseTabActivity activity;

    TabPageChangeListener(final StockRepurchaseTabActivity tabActivity) {
        this.activity = tabActivity;
    }

    /**
     * Scroll callbacks are required by the interface and left empty.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Selecting the page that is already current does nothing, so it is not reloaded for the
        // same index.
        if (activity.currentIndex != position) {
            activity.menuBar.setSelectedIndex(position);
            activity.currentIndex = position;
            switch (position) {
                case 0:
                    activity.productView.loadLists();
                    break;
                // The return page is refreshed by calling its onResume directly, not through a
                // lifecycle change.
                case 1:
                    ((RepurchaseReturnEntrustPage) activity.activityManager
                            .getActivity("B")).onResume();
                    break;
                case 2:
                    ((TradeAbstractListActivity) activity.activityManager
                            .getActivity("E")).refresh2();
                    break;
                case 3:
                    ((TradeAbstractListActivity) activity.activityManager
                            .getActivity("C")).refresh2();
                    break;
                case 4:
                    ((MyRepurchaseActivity) activity.activityManager
                            .getActivity("D")).loadSummary();
                    break;

                default:
                    break;
            }

        }
    }
}
