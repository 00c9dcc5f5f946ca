/*
 * Runnable that asks the owning IndexHomeComponent to redraw its stock list when it runs.
 */
package com.wellebex.winner.application.hsactivity.home.components;

final class RefreshTask implements Runnable
{
	final IndexHomeComponent owner;

	RefreshTask(IndexHomeComponent component)
	{
		super();
		owner = component;
	}

	@Override
	public final void run()
	{
		IndexHomeComponent.refreshStockList(owner);
	}
}
