/*
 * Turns a list of maps into rows of the keyboard_list_item layout, reading each map's codeAndName
 * and exist values.
 */
package com.wellebex.winner.application.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

import java.util.List;
import java.util.Map;

/**
 * The keyboard's search list: each row shows a stock's code and name (from "codeAndName") and
 * whether it is already in My Stocks ("exist" "true"), or marks a shortcut ("kuaijie").
 */
final class StockListAdapter extends BaseAdapter {
	final MySoftKeyBoard keyboard;
	private final Context context;
	private final List<Map> items;

	StockListAdapter(MySoftKeyBoard keyboard, Context context, List<Map> items) {
		this.keyboard = keyboard;
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows rather than failing.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled row is reused when the list offers one; all three of its texts are set below,
		// so nothing from an earlier item stays visible.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.keyboard_list_item, parent, false);
		}
		Map item = items.get(position);
		// Split treats the separator as a regular expression. A value of code, name and market
		// joined by it puts the code and the name in the first two cells. A value without it fills
		// only the code. A missing key becomes "null", which then shows as the code.
		String[] parts = String.valueOf(item.get("codeAndName")).split(MySoftKeyBoard.separator);
		((TextView) view.findViewById(R.id.keyboard_item_code)).setText(parts.length > 0 ? parts[0] : "");
		((TextView) view.findViewById(R.id.keyboard_item_name)).setText(parts.length > 1 ? parts[1] : "");
		// "kuaijie" is checked first, so a shortcut row never shows the added mark; any other
		// value, including a missing key read as "null", leaves the mark empty.
		String exist = String.valueOf(item.get("exist"));
		((TextView) view.findViewById(R.id.keyboard_item_mark)).setText(
				"kuaijie".equals(exist) ? "快捷" : "true".equals(exist) ? "已添加" : "");
		return view;
	}
}
