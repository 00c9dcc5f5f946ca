package com.wellebex.winner.application.hsactivity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Shows rows that are built beforehand, one view a row, in the order of the list. The list is
 * read when the rows are drawn, so rows added after construction show too.
 */
public class RowAdapter extends BaseAdapter {

	private final List<ViewGroup> rows;

	public RowAdapter(Context context, List<ViewGroup> rows) {
		this.rows = rows;
	}

	@Override
	public int getCount() {
		return rows == null ? 0 : rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return rows.get(position);
	}
}
