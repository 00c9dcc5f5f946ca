/*
 * Follows page changes in StockTabActivity's pager. When a page is selected, it highlights the
 * same index in the menu bar, resumes that tab page, pauses every other page and records the index
 * as currentIndex. Scroll-state changes only log when the pager goes idle, and scroll offsets are
 * ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.newstock;

import android.support.v4.view.ViewPager;

import com.wellebex.winner.crash.Logger2;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
    final StockTabActivity activity;

    PageChangeListener(StockTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                Logger2.log("onPageScrolled..........");

                break;
            default:
                break;
        }

    }

    /***
     * @param position:当前正在滑动的页面索引
     * @param positionOffset:当前正在滑动页面的偏移比例
     * @param positionOffsetPixels:当前正在滑动页面的偏移的位置
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int index) {
        activity.menuBar.setSelectedIndex(index);
        // Only the visible tab stays resumed. With six pages, selecting 2 resumes page 2 and
        // pauses pages 0, 1, 3, 4 and 5.
        for (int i = 0; i < activity.tabPages.size(); i++) {
            if (i == index) {
                activity.tabPages.get(i).onResume();
            } else {
                activity.tabPages.get(i).onPause();
            }
        }
        activity.currentIndex = index;

        Logger2.log("onPageSelected..........");
    }
}
