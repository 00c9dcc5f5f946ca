/*
 * Installs the grouped adapter built by ColligateResponseHandler, then refits the list height and
 * redraws; the task is queued through the view's responseHandler.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

final class StockAdapterRefresher implements Runnable
{
	final ColligateStockInformationView view;

	StockAdapterRefresher(ColligateStockInformationView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		this.view.setAdapter(this.view.stockAdapter);
		this.view.fitListHeight();
		this.view.invalidate();
	}
}
