/*
 * Runnable posted by AHMessageHandler after a rate reply; it writes the note, with the received
 * exchange string, into the view's noteText on the handler's thread.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import com.wellebex.fund.request.MoneyTypeInfo;

final class AHRateNoteUpdater implements Runnable
{
	final AHMessageHandler handler;
	final MoneyTypeInfo quote;

	AHRateNoteUpdater(AHMessageHandler handler,
			MoneyTypeInfo quote)
	{
		this.handler = handler;
		this.quote = quote;
	}

	@Override
	public final void run()
	{
		this.handler.view.noteText.setText("*注：比价=H股价*"
				+ this.quote.getExchange() + "/A股价15分钟延迟行情");
	}
}
