/*
 * Serves a fixed list of page views to a ViewPager. Each view is added to the container when
 * instantiated and removed when destroyed, and the page object is the view itself, so
 * isViewFromObject compares identity. The state save and restore and the update hooks do nothing,
 * and saveState returns null.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

final class HomePagerAdapter extends PagerAdapter {
    List<View> pages;
    final HomeInfoSection owner;

    public HomePagerAdapter(HomeInfoSection infoSection, List<View> pageList) {
        super();
        this.owner = infoSection;
        this.pages = pageList;
    }

    private boolean isValidPosition(int position) {
        // Checks only the upper bound, and is false when the list is null.
        return (this.pages != null) && (this.pages.size() > position);
    }

    @Override
    public final void destroyItem(View container, int position, Object object) {
        if (isValidPosition(position))
            ((ViewPager) container).removeView(this.pages.get(position));
    }

    @Override
    public final void finishUpdate(View container) {
    }

    @Override
    public final int getCount() {
        // Reports 0 pages when the list is null or empty, and otherwise its size; for the home
        // section that is 2.
        return isValidPosition(0) ? this.pages.size() : 0;
    }

    @Override
    public final Object instantiateItem(View container, int position) {
        ((ViewGroup) container).addView((View) this.pages.get(position));
        return isValidPosition(position) ? this.pages.get(position) : null;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public final Parcelable saveState() {
        return null;
    }

    @Override
    public final void startUpdate(View container) {
    }
}
