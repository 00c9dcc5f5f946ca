/*
 * Backs a list with InfoServiceEntry objects. setEntries swaps the whole list and notifies the
 * list. getView reuses a recycled item view only when it has the right type, then fills in the
 * title, code and children.
 */
package com.wellebex.winner.application.hsactivity.info.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellebex.winner.application.hsactivity.info.item.InfoServiceItemView;
import com.wellebex.winner.application.hsactivity.info.model.InfoServiceEntry;

import java.util.ArrayList;

/**
 * Lists information services, one InfoServiceItemView a service, carrying its sub-services.
 */
public class InfoServiceAdapter extends BaseAdapter {
	private final Context context;
	private ArrayList<InfoServiceEntry> entries = new ArrayList<InfoServiceEntry>();

	public InfoServiceAdapter(Context context) {
		this.context = context;
	}

	public final void setEntries(ArrayList<InfoServiceEntry> entries) {
		// A null list becomes an empty one, so getCount returns 0 rather than failing.
		this.entries = entries == null ? new ArrayList<InfoServiceEntry>() : entries;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return entries.size();
	}

	@Override
	public final Object getItem(int position) {
		return entries.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		InfoServiceItemView itemView = convertView instanceof InfoServiceItemView
				? (InfoServiceItemView) convertView : new InfoServiceItemView(context);
		// The position must be within the current entries; the list view asks only for positions
		// below getCount.
		InfoServiceEntry entry = entries.get(position);
		itemView.setTitle(entry.getTitle());
		itemView.setCode(entry.getCode());
		itemView.setServices(entry.getChildren());
		return itemView;
	}
}
