package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.os.Looper;
import android.widget.Toast;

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
		// The toast needs a looper on this new thread; loop() never returns, so the thread stays
		// alive.
		Looper.prepare();
		Toast.makeText(this.handler.stockView.getContext(), this.handler.stockView.emptyMessage, 0).show();
		Looper.loop();
	}
}
