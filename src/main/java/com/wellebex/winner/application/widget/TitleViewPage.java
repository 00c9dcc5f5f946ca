package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.winner.views.tab.TabChangeListener;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabView;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.List;

/**
 * A row of titles over pages that swipe: subclasses give the pages (getPages, one for each
 * title, in the same order) and are told which one is turned to (onPageSelected). The pages are
 * built when the titles are set.
 */
public abstract class TitleViewPage extends LinearLayout {

	private final TabView titleView;

	private final TabViewPager viewPager;

	private List<View> pages;

	public TitleViewPage(Context context) {
		this(context, null);
	}

	public TitleViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		titleView = new TabView(context);
		addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		viewPager = new TabViewPager(context);
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		viewPager.setOnTabChangeListener(new TabChangeListener() {
			@Override
			public void onTabSelected(int index) {
				onPageSelected(index);
			}
		});
	}

	/** The pages, one for each title. */
	protected abstract List<View> getPages();

	/** Called when page position is turned to. */
	protected abstract void onPageSelected(int position);

	public final void setTitles(List<String> titles) {
		if (pages == null) {
			pages = getPages();
			viewPager.setAdapter(new TabPagerAdapter(pages));
		}
		titleView.setTitles(titles);
		viewPager.bindTabView(titleView);
	}

	public final int getCurrentPage() {
		return viewPager.getCurrentItem();
	}
}
