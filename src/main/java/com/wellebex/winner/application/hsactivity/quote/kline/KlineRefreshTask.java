/*
 * Refreshes a KlineViewMain by running its action callback, or, when none is set, putting the view
 * back into its tab view.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

final class KlineRefreshTask
	implements Runnable
{
	final KlineViewMain mainView;

	KlineRefreshTask(KlineViewMain main)
	{
		this.mainView = main;
	}

	@Override
	public final void run()
	{
		if (this.mainView.actionCallback != null)
			this.mainView.actionCallback.execute();
		else
			this.mainView.tabView.setContent(this.mainView);
	}
}
