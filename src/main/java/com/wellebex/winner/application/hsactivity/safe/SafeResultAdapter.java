/*
 * Backs a ListView with an in-memory list of StatusTag rows that the owner appends to or clears.
 * Each row shows the tag's key as the app name and its value as the scan status, and rows are laid
 * out in the order they were added.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.client.StatusTag;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps a scan looked at: each row shows the app's name and what the scan found.
 */
final class SafeResultAdapter extends BaseAdapter {

	private final Context context;

	/**
	 * Rows in display order. Appending never checks for duplicates, so a tag added twice shows as
	 * two rows.
	 */
	private final List<StatusTag> items = new ArrayList<StatusTag>();

	SafeResultAdapter(Context context) {
		this.context = context;
	}

	void addItem(StatusTag item) {
		items.add(item);
	}

	void addItems(List<StatusTag> newItems) {
		// A null list is ignored instead of making addAll throw.
		if (newItems != null) {
			items.addAll(newItems);
		}
	}

	void clear() {
		items.clear();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are reused after clear() and new adds.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A row is inflated only when the ListView offers no recycled view. A recycled view keeps
		// its old texts until both are overwritten below.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.safe_scanner_list_item, parent, false);
		}
		StatusTag item = items.get(position);
		((TextView) view.findViewById(R.id.safe_app_name)).setText(item.getKey());
		((TextView) view.findViewById(R.id.safe_app_status)).setText(item.getValue());
		return view;
	}
}
