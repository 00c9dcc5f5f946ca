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
	public static ViewGroup createMenuItem(int paramInt1, int paramInt2,
			Context paramContext, View.OnClickListener paramOnClickListener)
	{
		ViewGroup menuItem = (ViewGroup)View.inflate(paramContext, R.layout.trade_menulist_item, null);

		ImageButton menuIcon = (ImageButton)menuItem.findViewById(R.id.icon_image);

		menuIcon.setBackgroundResource(paramInt1);
		menuIcon.setFocusable(false);
		menuIcon.setClickable(false);

		TextView menuLabel = (TextView)menuItem.findViewById(R.id.textview);

		menuLabel.setText(paramInt2);

		// The view id is set to the label's string resource id, so click listeners can tell items
		// apart by getId().
		menuItem.setId(paramInt2);
		menuItem.setOnClickListener(paramOnClickListener);
		return menuItem;
	}

	private static ViewGroup createDetailRow(Context context, String name, String value)
	{
		LinearLayout itemRow = new LinearLayout(context);

		LayoutInflater inflater = (LayoutInflater)context.getSystemService("layout_inflater");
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
	public static ViewListAdapter buildInfoList(Context paramContext,
			RecordPacket afiveKconfig)
	{
		List localList = new ArrayList();
		ViewListAdapter localMyClientSimpleListAdapter = new ViewListAdapter(
				paramContext, localList);

		if (afiveKconfig == null)
			return null;
		// The dataset counts its columns from 1.
		MemoryDataset records = afiveKconfig.getRecords();
		int columnCount = records == null ? 0 : records.getColumnCount();
		for (int i = 1; i <= columnCount; i++)
		{
			String title = records.getValueAt(1, i);
			if (title == null || title.length() == 0)
				continue;
			ViewGroup row = createDetailRow(paramContext, title, records.getString(i));

			localList.add(row);
		}
		return localMyClientSimpleListAdapter;
	}

	public static ViewListAdapter buildDetailList(Context paramContext,
			ItemList paramItemList, RecordPacket paramRecordPacket)
	{
		List localList = new ArrayList();
		ViewListAdapter localMyClientSimpleListAdapter = new ViewListAdapter(
				paramContext, localList);

		Iterator localIterator1 = paramItemList.getItems().iterator();

		while (localIterator1.hasNext())
		{
			ListItem localItem = (ListItem)localIterator1.next();

			String[] arrayOfString = null;

			String str = null;
			// Keys are tried in order; a key without a value keeps the value found before it.
			if (localItem.getKeys() != null)
			{
				arrayOfString = localItem.getKeys();
				// the value of the last listed key that has one is used
				for (String element : arrayOfString)
				{
					String value = paramRecordPacket.getField(element);
					if (value != null && value.length() > 0)
						str = value;
				}

			}

			// Falls back to the single key when the key list gives null or an empty string.
			if ((str == null) || (str.length() == 0))
			{
				str = paramRecordPacket.getField(localItem.getKey());
			}
			Object localObject2;
			if (localItem.hasValueMap())
			{
				Map localMap = localItem.getValueMap();
				// A value missing from the map keeps the raw field value rather than being
				// blanked.
				localObject2 = (String)localMap.get(str);
				if (localObject2 != null)
				{
					str = (java.lang.String) localObject2;
				}
			}
			// Items whose value is missing or blank after trimming are dropped.
			if (str == null || str.trim().length() == 0)
			{
				continue;
			}

			ViewGroup row = createDetailRow(paramContext, localItem.getLabel(), str);
			localList.add(row);
		}

		return localMyClientSimpleListAdapter;
	}

	/**
	 * Blank names are skipped and the others are trimmed. Returns an empty list when the price
	 * table has no entries for the type.
	 */
	public static ArrayList<MenuNode> loadSubMarkets(int type)
	{
		ArrayList subMarketList = new ArrayList();

		List subMarketInfos = PriceTableMessage.getInstance().getEntriesByType((short) type);

		if ((subMarketInfos != null) && (subMarketInfos.size() > 0))
		{

			for (FieldInfo subMarket : (List<FieldInfo>)subMarketInfos)
			{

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

	public static void startWorker(View paramHashMap, int paramInt, boolean paramBoolean)
	{
		new CountdownThread(paramHashMap, paramInt, paramBoolean).start();
	}
}
