/*
 * Holds a list of AHPriceRatio items, uses each row's position as its id, and reuses recycled row
 * views.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of A/H pairs; each row is an AhItemView.
 */
public final class AhAdapter extends BaseAdapter
{
	private final Context context;
	private List<AHPriceRatio> items = new ArrayList<AHPriceRatio>();

	public AhAdapter(Context context)
	{
		this.context = context;
	}

	public final void setItems(List<AHPriceRatio> items)
	{
		// A null list becomes an empty one, so getCount never meets null; the list passed in is
		// kept as it is, not copied.
		this.items = items == null ? new ArrayList<AHPriceRatio>() : items;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// A recycled view is reused only if it is an AhItemView, and setItem then writes the texts
		// for the new position over it.
		AhItemView row = convertView instanceof AhItemView ? (AhItemView) convertView : new AhItemView(context);
		row.setItem(items.get(position));
		return row;
	}
}
