/*
 * Serves a list of views as pager pages, each view being its own page key, so isViewFromObject
 * compares by identity; the pager adds a view to its container when asked, and destroyItem removes
 * it from the container while the list keeps it for the next time.
 */
package com.wellebex.winner.views.tab;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a view pager that are views (TabPage or plain views) kept for the pager's life.
 */
public class TabPagerAdapter extends PagerAdapter {

	private List<? extends View> views = new ArrayList<View>();

	public TabPagerAdapter() {
	}

	public TabPagerAdapter(List<? extends View> views) {
		setViews(views);
	}

	public final void setViews(List<? extends View> views) {
		// A null list becomes an empty one, so getCount and getView never see null;
		// notifyDataSetChanged makes the pager ask for its pages again.
		this.views = views == null ? new ArrayList<View>() : views;
		notifyDataSetChanged();
	}

	public final View getView(int position) {
		// Out-of-range positions give null instead of throwing, which covers the -1 that
		// TabViewPager passes before any page is shown.
		return position >= 0 && position < views.size() ? views.get(position) : null;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = views.get(position);
		// A view that still has a parent is not added again, since addView throws for a child that
		// already has one.
		if (view.getParent() == null) {
			container.addView(view);
		}
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
