/*
 * Lists the setting screen's stocks, one row per element of the owner's list, each with a name, a
 * code and a search button. insertItem and removeItem edit that list and redraw the rows at once.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.client.StockPosition;

/**
 * Adapter over the owner's stocks list; it holds no copy, so every change to that list
 * shows on the next notifyDataSetChanged.
 */
final class IndexWidgetAdapter extends BaseAdapter {
	/**
	 * The row at this position is hidden with INVISIBLE in getView, keeping its space; the default
	 * -1 hides none.
	 */
	private int selectedPosition = -1;

	public final void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	public final void removeItem(StockPosition stock) {
		this.owner.stocks.remove(stock);
		notifyDataSetChanged();
	}

	/**
	 * position must lie between 0 and the list size, as List.add requires. removeItem drops only
	 * the first element equal to its argument.
	 */
	public final void insertItem(StockPosition stock, int position) {
		this.owner.stocks.add(position, stock);
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return this.owner.stocks.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.owner.stocks.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0L;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is never reused, so no state from a
		// recycled row carries over.
		convertView = this.owner.getLayoutInflater().inflate(
				R.layout.index_widget_setting_element, parent, false);
		Button searchBtn = (Button) convertView.findViewById(R.id.stock_search);
		// The row position is stored on the button under key R.id.stock_name; SearchClickListener
		// reads it back into owner.editIndex.
		searchBtn.setTag(R.id.stock_name, position);
		TextView stockName = (TextView) convertView
				.findViewById(R.id.stock_name);
		TextView stockCode = (TextView) convertView
				.findViewById(R.id.stock_code);
		convertView.setMinimumHeight(60);
		searchBtn.setOnClickListener(new SearchClickListener(this));
		StockPosition stock = (StockPosition) this.owner.stocks.get(position);
		// Null entries keep the layout's default texts.
		if (stock != null) {
			stockName.setText(stock.getName());
			stockCode.setText(stock.getProductName());
		}
		if (position == selectedPosition)
			convertView.setVisibility(View.INVISIBLE);
		return convertView;
	}

	IndexWidgetAdapter(IndexWidgetSetting owner) {
		super();
		this.owner = owner;
	}

	final IndexWidgetSetting owner;
}
