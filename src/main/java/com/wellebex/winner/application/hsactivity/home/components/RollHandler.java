/*
 * On any message, shows the pager's current page and restarts auto-play, so each auto-advance
 * schedules the next one.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Handler;
import android.os.Message;

final class RollHandler extends Handler
{
	final RollViewPager pager;

	RollHandler(RollViewPager pager)
	{
		super();
		this.pager = pager;
	}

	@Override
	public final void handleMessage(Message message)
	{
		pager.setCurrentItem(pager.currentItem);
		pager.restartAutoPlay();
	}
}
