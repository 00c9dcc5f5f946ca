/*
 * Runnable that pushes the view's current items into its adapter and reattaches that adapter to
 * the list view.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

final class AHAdapterRefresher implements Runnable
{
	final AHView view;

	AHAdapterRefresher(AHView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		this.view.adapter
				.setItems(this.view.items);
		this.view.listView
				.setAdapter(this.view.adapter);
	}
}
