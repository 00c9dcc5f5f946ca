/*
 * Keeps an HsGridView in step with its pager. Each selected page index first moves the dot
 * indicator and is then passed to the view's own onPageSelected. Scroll events are ignored.
 */
package com.wellebex.winner.application.widget;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * 选择项改变的监听
 * 
 */
final class GridPageChangeListener implements OnPageChangeListener {

	final HsGridView view;

	GridPageChangeListener(HsGridView hsGridView) {
		this.view = hsGridView;
	}

	public final void onPageScrollStateChanged(int state) {
	}

	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public final void onPageSelected(int position) {
		this.view.dotIndicator.selectIndex(position);
		this.view.onPageSelected(position);
	}
}
