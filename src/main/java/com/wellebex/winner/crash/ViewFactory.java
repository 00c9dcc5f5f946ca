/*
 * Builds views for menus and detail lists, menu nodes for sub-markets, and countdown threads. The
 * detail helpers turn packet fields into label and value rows through createDetailRow and collect
 * them in a list given to a ViewListAdapter. buildInfoList takes titles from the packet's first
 * record and values from its current row. buildDetailList takes labels from an ItemList and
 * resolves each value from one or more packet fields and an optional value map. loadSubMarkets
 * reads the price table entries of one type into MenuNode items, skipping blank names.
 */
package com.wellebex.winner.crash;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.dataset.memory.MemoryDataset;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.quote.message.info.FieldInfo;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.countdown.CountdownThread;
import com.wellebex.winner.application.hsactivity.widget.ViewListAdapter;
import com.wellebex.winner.client.ItemList;
import com.wellebex.winner.client.ListItem;
import com.wellebex.winner.client.MenuNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ViewFactory
{
	public static ViewGroup createMenuItem(int iconResId, int labelResId,
			Context context, View.OnClickListener listener)
	{
		ViewGroup menuItem = (ViewGroup)View.inflate(context, R.layout.trade_menulist_item, null);

		ImageButton menuIcon = (ImageButton)menuItem.findViewById(R.id.icon_image);

		menuIcon.setBackgroundResource(iconResId);
		// The icon is neither focusable nor clickable, so taps reach the row's listener.
		menuIcon.setFocusable(false);
		menuIcon.setClickable(false);

		TextView menuLabel = (TextView)menuItem.findViewById(R.id.textview);

		menuLabel.setText(labelResId);

		// The label resource id doubles as the view id, so one shared listener can tell rows apart
		// with getId.
		menuItem.setId(labelResId);
		menuItem.setOnClickListener(listener);
		return menuItem;
	}

	private static ViewGroup createDetailRow(Context context, String name, String value)
	{
		LinearLayout itemRow = new LinearLayout(context);

		LayoutInflater inflater = (LayoutInflater)context.getSystemService("layout_inflater");
		// Inflates into a fresh LinearLayout with attachToRoot true, so the returned row wraps the
		// inflated layout.
		inflater.inflate(R.layout.winner_detail_list_item, itemRow, true);

		TextView rowName = (TextView)itemRow.findViewById(R.id.rowname);
		rowName.setText(name);

		TextView rowValue = (TextView)itemRow.findViewById(R.id.rowvalue);
		rowValue.setText(value);

		return itemRow;
	}

	/**
	 * Builds one title and value row for each column of the packet's current row that has a title
	 * in the reply's title row (its first record), in the packet's column order. Returns null when
	 * the packet is null.
	 */
	public static ViewListAdapter buildInfoList(Context context,
			RecordPacket packet)
	{
		List rows = new ArrayList();
		ViewListAdapter adapter = new ViewListAdapter(
				context, rows);

		// A packet whose records are null passes this check and yields an empty adapter, since the
		// column count is then 0.
		if (packet == null)
			return null;
		// The dataset counts its columns from 1.
		MemoryDataset records = packet.getRecords();
		int columnCount = records == null ? 0 : records.getColumnCount();
		for (int i = 1; i <= columnCount; i++)
		{
			String title = records.getValueAt(1, i);
			if (title == null || title.length() == 0)
				continue;
			ViewGroup row = createDetailRow(context, title, records.getString(i));

			rows.add(row);
		}
		return adapter;
	}

	/**
	 * Builds one row per item of itemList whose value is found, in the list's order, with the
	 * item's label as the row name.
	 */
	public static ViewListAdapter buildDetailList(Context context,
			ItemList itemList, RecordPacket packet)
	{
		List rows = new ArrayList();
		ViewListAdapter adapter = new ViewListAdapter(
				context, rows);

		Iterator iterator = itemList.getItems().iterator();

		while (iterator.hasNext())
		{
			ListItem item = (ListItem)iterator.next();

			String[] keys = null;

			String fieldValue = null;
			// Keys are tried in order; a key without a value keeps the value found before it.
			if (item.getKeys() != null)
			{
				keys = item.getKeys();
				// the value of the last listed key that has one is used
				for (String element : keys)
				{
					String value = packet.getField(element);
					if (value != null && value.length() > 0)
						fieldValue = value;
				}

			}

			// The single key is tried only when none of the listed keys gave a value.
			if ((fieldValue == null) || (fieldValue.length() == 0))
			{
				fieldValue = packet.getField(item.getKey());
			}
			String mappedValue;
			// A raw value with no entry in the map is kept; for example raw "1" with a map that
			// holds only "0" stays "1".
			if (item.hasValueMap())
			{
				Map valueMap = item.getValueMap();
				mappedValue = (String)valueMap.get(fieldValue);
				if (mappedValue != null)
				{
					fieldValue = mappedValue;
				}
			}
			// Items whose value is missing or blank after trimming are dropped.
			if (fieldValue == null || fieldValue.trim().length() == 0)
			{
				continue;
			}

			ViewGroup row = createDetailRow(context, item.getLabel(), fieldValue);
			rows.add(row);
		}

		return adapter;
	}

	/**
	 * Returns an empty list, never null, when the price table has no entries of that type.
	 */
	public static ArrayList<MenuNode> loadSubMarkets(int type)
	{
		ArrayList subMarketList = new ArrayList();

		List subMarketInfos = PriceTableMessage.getInstance().getEntriesByType((short) type);

		if ((subMarketInfos != null) && (subMarketInfos.size() > 0))
		{

			for (FieldInfo subMarket : (List<FieldInfo>)subMarketInfos)
			{

				// Blank names are skipped and the remaining names are trimmed, so node captions
				// carry no surrounding spaces.
				if (StringUtils.isBlank(subMarket.name) == true)
				{
					continue;
				}
				MenuNode node = new MenuNode(R.string.mt_stockSubMarket, subMarket.name.trim(),
						subMarket.flags);
				subMarketList.add(node);
			}
		}

		return subMarketList;
	}

	/**
	 * Starts a new CountdownThread on each call; callers that call again start a second, parallel
	 * countdown.
	 */
	public static void startWorker(View view, int seconds, boolean updateText)
	{
		new CountdownThread(view, seconds, updateText).start();
	}
}
