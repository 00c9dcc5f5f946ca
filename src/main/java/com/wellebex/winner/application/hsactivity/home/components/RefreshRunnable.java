/*
 * Shows the badge on the owner's message tab when the static hasAlerts flag is set, and hides it
 * otherwise.
 */
package com.wellebex.winner.application.hsactivity.home.components;

final class RefreshRunnable implements Runnable
{
	final IndexHomeComponent owner;

	RefreshRunnable(IndexHomeComponent component)
	{
		super();
		owner = component;
	}

	@Override
	public final void run()
	{
		if (IndexHomeComponent.hasAlerts)
			owner.tabView.showBadge(owner.messageTabIndex);
		else
			owner.tabView.hideBadge(owner.messageTabIndex);
	}
}
