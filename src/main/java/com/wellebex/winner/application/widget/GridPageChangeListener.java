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

	public final void onPageScrollStateChanged(int arg0) {
	}

	public final void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	public final void onPageSelected(int arg0) {
		// The dot indicator is updated before the grid handles the page change.
		this.view.dotIndicator.selectIndex(arg0);
		this.view.onPageSelected(arg0);
	}
}
