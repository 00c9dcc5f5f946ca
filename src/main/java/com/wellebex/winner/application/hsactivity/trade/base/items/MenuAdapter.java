/*
 * Adapter listing TradeFunctionItem captions, one inflated row per item, from a private list that
 * setItems refills.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.trade.menu.TradeFunctionItem;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {
	private ArrayList<TradeFunctionItem> items = new ArrayList<TradeFunctionItem>();

	private Context context;

	public MenuAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Copies the source into the adapter's own list, so later changes to the caller's list are not
	 * seen, and a null source leaves it empty; data-set observers are not notified here.
	 */
	public final void setItems(ArrayList<TradeFunctionItem> source) {
		items.clear();
		if (source != null) {
			items.addAll(source);
		}
	}

	@Override
	public final int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		// A recycled row is reused with only its text reset, and a null item shows an empty
		// caption.
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.winner_trade_main_menu_item, null);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.text);

		TradeFunctionItem function = items.get(position);
		textView.setText(function != null ? function.getCaption() : "");

		return convertView;
	}
}
