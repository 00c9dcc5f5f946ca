/*
 * Applies one pushed quote to the owner's stock positions. Every position whose product the
 * message loads gets the latest price and its percent text reset to null. The list is then redrawn
 * once, even when no position matched.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.winner.client.StockPosition;

import java.util.Iterator;

final class QuoteUpdateTask implements Runnable
{
	final IndexHomeComponent owner;
	final PushDataMessage quote;

	QuoteUpdateTask(IndexHomeComponent component, PushDataMessage quote)
	{
		super();
		owner = component;
		this.quote = quote;
	}

	@Override
	public final void run()
	{
		if (owner.myStocks != null)
		{
			Iterator iterator = owner.myStocks.iterator();
			while (iterator.hasNext())
			{
				StockPosition position = (StockPosition)iterator.next();
				if (quote.loadStockInfo(position.getProduct()))
				{
					position.setCurrentPrice(quote.getLastPrice());
					position.setPercentText(null);
				}
			}

			IndexHomeComponent.refreshStockList(owner);
		}
	}
}
