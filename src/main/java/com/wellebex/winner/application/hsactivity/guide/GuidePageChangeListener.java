/*
 * Keeps GuideActivity's current page and dot indicator in step with the page shown. The scroll
 * callbacks do nothing.
 */
package com.wellebex.winner.application.hsactivity.guide;

import android.support.v4.view.ViewPager;

final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;
    GuidePageChangeListener(GuideActivity activity){
        this.activity = activity;
    }
    public final void onPageScrollStateChanged(int state) {
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public final void onPageSelected(int position) {
        // onTouch depends on this value to detect the last page.
        activity.currentPage = position;
        activity.dotIndicator.selectIndex(position);
    }
}
