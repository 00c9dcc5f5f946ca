/*
 * Keeps the home pager's dot indicator on the current page and loads the info list only while its
 * page is shown, clearing its adapter when any other page is selected.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.support.v4.view.ViewPager;

final class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeInfoSection owner;

    HomePageChangeListener(HomeInfoSection infoSection) {
        this.owner = infoSection;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        owner.noticeDots.selectIndex(position);

        // Page 1 is the info list, because HomeInfoSection adds it second.
        if (position == 1) {
            owner.infoList.refreshData();
        } else {
            owner.infoList.clearAdapter();
        }
    }

}
