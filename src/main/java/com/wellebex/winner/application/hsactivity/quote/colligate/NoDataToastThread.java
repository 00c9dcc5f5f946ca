package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.crash.StringUtils;

final class NoDataToastThread extends Thread
{
	final ColligateResponseHandler handler;

	NoDataToastThread(ColligateResponseHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public final void run()
	{
		// The toast is posted to the main thread, so this thread ends at once.
		StringUtils.showToast(this.handler.stockView.emptyMessage);
	}
}
