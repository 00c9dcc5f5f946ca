/*
 * Android Handler that accepts only ResponseMessage objects with return code 0 and dispatches on
 * their function id. For 219 it parses the exchange string of a MoneyTypeInfo body into the shared
 * static AHActivity.exchangeRate and posts an AHRateNoteUpdater to show it. For 5005 it rebuilds
 * the view's paired firstStocks and secondStocks lists from a QuoteDetailMessage and calls
 * refreshList. Every other id is ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.fund.request.MoneyTypeInfo;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.QuoteDetailMessage;
import com.wellebex.quote.message.info.FieldInfo;
import com.wellebex.winner.client.StockPosition;

import java.util.ArrayList;

final class AHMessageHandler extends Handler
{
	final AHView view;

	AHMessageHandler(AHView view)
	{
		super();
		this.view = view;
	}

	@Override
	public final void handleMessage(Message message)
	{
		if ((message.obj == null)
				|| (!(message.obj instanceof ResponseMessage)))
			return;
		ResponseMessage response = (ResponseMessage) message.obj;
		if (response.getReturnCode() != 0)
			return;
		switch (response.getFunctionId())
		{
		case 219:
		{
			MoneyTypeInfo moneyTypeInfo = new MoneyTypeInfo(
					response.getBody());
			String exchange = moneyTypeInfo.getExchange();
			if (exchange.length() > 0)
			{
				try
				{
					// The rate is stored before the note is posted, and AHPriceRatio.update reads
					// this static value; a string that fails to parse leaves the old rate and the
					// note unchanged.
					AHActivity.exchangeRate = Double.parseDouble(exchange);
					post(new AHRateNoteUpdater(this, moneyTypeInfo));
				}
				catch (NumberFormatException e)
				{
					e.printStackTrace();
				}
			}
			break;
		}
		case 5005:
		{
			// A reply is taken when its event id matches the view's requestId or is 0; any other
			// id is dropped.
			if ((this.view.requestId != response.getEventId()) && (response.getEventId() != 0))
				break;
			QuoteDetailMessage detailMessage = new QuoteDetailMessage(
					response.getBody());
			detailMessage.reset();
			if (this.view.firstStocks == null)
				this.view.firstStocks = new ArrayList<>();
			else if (this.view.firstStocks.size() > 0)
				this.view.firstStocks.clear();
			if (this.view.secondStocks == null)
				this.view.secondStocks = new ArrayList<>();
			else if (this.view.secondStocks.size() > 0)
				this.view.secondStocks.clear();
			// A count above pageSize sets hasMore, and the loop then stops one row short. For
			// example, with pageSize 20 and count 21 the loop ends at i = 20, so 20 rows are kept.
			if (detailMessage.getCount() > this.view.pageSize)
				this.view.hasMore = true;
			else
				this.view.hasMore = false;
			// the divisor is kept from the previous row when no field info is found
			short priceUnit = 1;
			for (int i = 0; detailMessage.hasNext()
					&& (!this.view.hasMore || i != detailMessage.getCount() - 1); i++)
			{
				detailMessage.release();
				StockPosition firstStock = new StockPosition();
				firstStock.setProduct(detailMessage.getCurrentCode());
				PriceTableMessage.getInstance();
				FieldInfo firstFieldInfo = PriceTableMessage
						.findEntry(firstStock.getProductType());
				if (firstFieldInfo != null)
					priceUnit = firstFieldInfo.level;
				// The raw value is divided by the level of the product type's field entry. For
				// example, a raw 12345 with level 1000 gives 12.345.
				firstStock.setCurrentPrice(Float.valueOf(
						detailMessage.getCurrentType()).floatValue() / priceUnit);
				firstStock.setName(detailMessage.getCurrentName());
				StockPosition secondStock = new StockPosition();
				secondStock.setProduct(detailMessage.getCurrentExtra());
				PriceTableMessage.getInstance();
				FieldInfo secondFieldInfo = PriceTableMessage
						.findEntry(secondStock.getProductType());
				if (secondFieldInfo != null)
					priceUnit = secondFieldInfo.level;
				secondStock.setCurrentPrice(Float.valueOf(
						detailMessage.getCurrentCount()).floatValue() / priceUnit);
				secondStock.setName(detailMessage.getCurrentText());
				// Both lists grow together, so index i in firstStocks is paired with index i in
				// secondStocks.
				this.view.firstStocks.add(firstStock);
				this.view.secondStocks.add(secondStock);
			}
			// This also runs when no rows were read, which leaves the lists empty for the refresh.
			this.view.refreshList();
			break;
		}
		default:
			break;
		}
	}
}
