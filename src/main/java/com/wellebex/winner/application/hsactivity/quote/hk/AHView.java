/*
 * Builds its layout in code: a note line above a ListView backed by AhAdapter. refresh sends both
 * requests with AHMessageHandler as the reply handler. Once that handler has stored the A and H
 * lists, it calls refreshList, which pairs them by index into AHPriceRatio items and posts an
 * AHAdapterRefresher to the view's queue.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * The A/H comparison list: the exchange rate note above the rows of paired A and H shares with
 * their price ratio. refresh asks for the rate (219) and a page of pairs (5005); AHMessageHandler
 * fills firstStocks (A) and secondStocks (H) and calls refreshList.
 */
public class AHView extends LinearLayout
{
	final AhAdapter adapter;
	/**
	 * refreshList assigns a new list here rather than editing the current one.
	 */
	List<AHPriceRatio> items = new ArrayList<AHPriceRatio>();
	final ListView listView;
	final TextView noteText;
	ArrayList<StockPosition> firstStocks;
	ArrayList<StockPosition> secondStocks;
	int requestId;
	short pageSize = 20;
	boolean hasMore;
	private final AHMessageHandler handler = new AHMessageHandler(this);

	public AHView(Context context)
	{
		this(context, null);
	}

	public AHView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(VERTICAL);
		noteText = new TextView(context);
		noteText.setText("*注：比价=H股价*汇率/A股价15分钟延迟行情");
		addView(noteText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		listView = new ListView(context);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		adapter = new AhAdapter(context);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The position is checked against items because the rows on screen may still be
				// those of an older list; a click opens the trend chart of the row's A share.
				if (getContext() instanceof Activity && position < items.size())
					ActivityNavigator.openTrend((Activity) getContext(), items.get(position).getQuoteA());
			}
		});
	}

	public final void refresh()
	{
		TradeRequests.queryHkInfo(handler);
		// Asks for rows from 0, pageSize + 1 of them (21 with the default of 20), and keeps the
		// returned id in requestId.
		requestId = TradeRequests.sendShortQuery(handler, (short) 0, (short) (pageSize + 1));
	}

	final void refreshList()
	{
		List<AHPriceRatio> list = new ArrayList<AHPriceRatio>();
		// Only indices present in both lists are paired, and a missing list counts as 0, so
		// unequal lengths drop the extra rows: 20 A and 19 H stocks give 19 rows.
		int count = Math.min(firstStocks == null ? 0 : firstStocks.size(), secondStocks == null ? 0 : secondStocks.size());
		for (int i = 0; i < count; i++)
		{
			AHPriceRatio ratio = new AHPriceRatio();
			ratio.update(firstStocks.get(i), secondStocks.get(i));
			list.add(ratio);
		}
		items = list;
		post(new AHAdapterRefresher(this));
	}
}
