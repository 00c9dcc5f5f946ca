/*
 * Serves a fixed list of views as ViewPager pages. It adds a view to the container when a page is
 * created and removes it when the page is destroyed. Each page is keyed by its view, and no state
 * is saved or restored.
 */
package com.wellebex.winner.application.hsactivity.guide;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

final class GuidePagerAdapter extends PagerAdapter {
    final GuideActivity activity;
    public GuidePagerAdapter(GuideActivity activity, List views) {
        this.activity = activity;
        this.mListViews = views;
    }

    List<View> mListViews;

    /**
     * 判断当前的位置是否有效
     */
    private boolean isValidPosition(int position) {
        // Checks only that the list exists and that the position is below its size.
        return mListViews != null && mListViews.size() > position;
    }

    /**
     * 删除
     */
    public final void destroyItem(View container, int position, Object object) {
        if (isValidPosition(position)) {
            ViewPager pViewPager = ((ViewPager) container);
            pViewPager.removeView(mListViews.get(position));
        }
    }

    /**
     * 完成时调用
     */
    public final void finishUpdate(View container) {

    }

    /**
     * 返回总共页数
     */
    public final int getCount() {
        // Position 0 is valid only for a non-empty list, so a null or empty list gives 0 pages.
        return isValidPosition(0) ? mListViews.size() : 0;
    }

    /**
     * 实例化每个pagerview并返回
     */
    public final Object instantiateItem(View container, int position) {
        ViewGroup pViewPager = ((ViewGroup) container);
        pViewPager.addView(mListViews.get(position));

        // The page view itself is returned as the key, so isViewFromObject can match it by
        // identity.
        return isValidPosition(position) ? mListViews.get(position) : null;
    }

    /**
     * 判断 从对象的关键
     */
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    public final Parcelable saveState() {
        return null;
    }

    public final void startUpdate(View container) {
    }
}
