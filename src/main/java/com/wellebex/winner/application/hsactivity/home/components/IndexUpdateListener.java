/*
 * Stores the tab index the user switched to on the owning IndexHomeComponent, then has it apply
 * that tab. The index has to be stored first because applyTab acts on it.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import com.wellebex.winner.application.widget.TabSwitchListener;

final class IndexUpdateListener implements TabSwitchListener
{
	final IndexHomeComponent owner;

	IndexUpdateListener(IndexHomeComponent component)
	{
		super();
		owner = component;
	}

	@Override
	public final void onTabSwitched(int i)
	{
		owner.selectedTab = i;
		owner.applyTab();
	}
}
