package com.wellebex.winner.application.items;

import android.support.v4.view.ViewPager;

/**
 * Keeps HsViewPager's page index and its notice dots on the page shown.
 */
final class PageChangeListener implements ViewPager.OnPageChangeListener {
	final HsViewPager pager;

	PageChangeListener(HsViewPager pager) {
		this.pager = pager;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int index) {
		pager.pageIndex = index;
		pager.noticeNum.selectIndex(index);
	}
}
