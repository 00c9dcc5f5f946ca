/*
 * Serves a fixed list of ready-made row views to a list widget without recycling; getView returns
 * the stored view itself and ignores convertView.
 */
package com.wellebex.winner.application.hsactivity.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list whose rows are views built beforehand (a detail's name and value rows, say).
 */
public class ViewListAdapter extends BaseAdapter {

	private final Context context;

	private final List<? extends View> rows;

	public ViewListAdapter(Context context, List<? extends View> rows) {
		this.context = context;
		this.rows = rows;
	}

	public final Context getContext() {
		return context;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so the list widget never asks getItem or getView for one.
		return rows == null ? 0 : rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return rows.get(position);
	}
}
