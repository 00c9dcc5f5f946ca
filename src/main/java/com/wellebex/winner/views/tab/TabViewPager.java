package com.wellebex.winner.views.tab;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view pager of tab pages joined to a TabView: a tab tap turns the page, a page turn selects
 * the tab; the page shown is told (TabPage.show) and the one left is told it is hidden.
 */
public class TabViewPager extends ViewPager {

	private TabView tabView;

	private TabChangeListener tabChangeListener;

	private int current = -1;

	public TabViewPager(Context context) {
		super(context);
		init();
	}

	public TabViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOnPageChangeListener(new SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				pageSelected(position);
			}
		});
	}

	public final void bindTabView(TabView tabView) {
		this.tabView = tabView;
		if (tabView != null) {
			tabView.setTabChangeListener(new TabChangeListener() {
				@Override
				public void onTabSelected(int index) {
					if (getCurrentItem() != index) {
						setCurrentItem(index);
					} else {
						pageSelected(index);
					}
				}
			});
		}
		if (getAdapter() != null && getAdapter().getCount() > 0) {
			pageSelected(getCurrentItem());
		}
	}

	public final void setOnTabChangeListener(TabChangeListener listener) {
		this.tabChangeListener = listener;
	}

	/** The pager tells no page change when the item is already current (the first page): the page is shown here. */
	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
		pageSelected(getCurrentItem());
	}

	/** Shows page index with new arguments for it. */
	public final void showPage(int index, Bundle args) {
		View page = pageAt(index);
		if (page instanceof TabPage) {
			((TabPage) page).setArguments(args);
		}
		if (getCurrentItem() != index) {
			setCurrentItem(index);
		} else {
			current = -1;
			pageSelected(index);
		}
	}

	private View pageAt(int index) {
		return getAdapter() instanceof TabPagerAdapter ? ((TabPagerAdapter) getAdapter()).getView(index) : null;
	}

	final void pageSelected(int index) {
		if (index == current) {
			return;
		}
		View old = pageAt(current);
		if (old instanceof TabPage) {
			((TabPage) old).hide();
		}
		current = index;
		View page = pageAt(index);
		if (page instanceof TabPage) {
			((TabPage) page).show();
		}
		if (tabView != null) {
			tabView.selectTab(index);
		}
		if (tabChangeListener != null) {
			tabChangeListener.onTabSelected(index);
		}
	}
}
