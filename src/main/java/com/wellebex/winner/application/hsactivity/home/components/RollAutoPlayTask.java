/*
 * Moves the banner forward one page and wraps after the last one, so with three images page 2 goes
 * to 0. It then messages the pager's handler.
 */
package com.wellebex.winner.application.hsactivity.home.components;

public final class RollAutoPlayTask implements Runnable
{
	final RollViewPager pager;

	public RollAutoPlayTask(RollViewPager pager)
	{
		super();
		this.pager = pager;
	}

	@Override
	public final void run()
	{
		pager.currentItem = (pager.currentItem + 1) % pager.images.length;
		pager.handler.obtainMessage().sendToTarget();
	}
}
