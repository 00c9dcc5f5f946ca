/*
 * Installs the title binder that ColligateResponseHandler builds for display mode 0, then refits
 * the list height and redraws; the task is queued through the view's responseHandler.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.application.hsactivity.base.binder.ColligateInfoTitleBinder;

final class TitleAdapterRefresher implements Runnable
{
	final ColligateStockInformationView view;
	final ColligateInfoTitleBinder adapter;

	TitleAdapterRefresher(ColligateStockInformationView view, ColligateInfoTitleBinder adapter)
	{
		this.view = view;
		this.adapter = adapter;
	}

	@Override
	public final void run()
	{
		this.view.setAdapter(adapter);
		this.view.fitListHeight();
		this.view.invalidate();
	}
}
