/*
 * Keeps the pager's currentItem in step with swipes and moves the indicator to match. The scroll
 * and state callbacks do nothing, so only page selection is tracked.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.support.v4.view.ViewPager;

final class RollPageChangeListener implements ViewPager.OnPageChangeListener
{
	final RollViewPager pager;

	RollPageChangeListener(RollViewPager pager)
	{
		super();
		this.pager = pager;
	}

	@Override
	public final void onPageScrollStateChanged(int i)
	{
	}

	@Override
	public final void onPageScrolled(int i, float f, int j)
	{
	}

	@Override
	public final void onPageSelected(int i)
	{
		pager.currentItem = i;
		pager.indicator.selectIndex(pager.currentItem);
	}
}
