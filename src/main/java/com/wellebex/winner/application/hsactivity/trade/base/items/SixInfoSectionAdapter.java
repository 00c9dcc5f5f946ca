/*
 * Groups packet rows under date headers. setData walks the packet once and builds rows, a flat
 * list in which a header entry with position -1 comes before each run of equal dates, followed by
 * one entry per packet row. getPosition maps through that list, so the base class binds each data
 * entry from its own packet row, while header entries are bound into a plain TextView showing the
 * date.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SixInfoSectionAdapter extends SixInfoBaseAdapter {
	
	private float textSize;
	private int textColor;
	/**
	 * Column read from each row as the grouping key; it must be set before setData runs.
	 */
	protected String dateField;
	/**
	 * Flat list of header and data entries; null after setData is given a null packet.
	 */
	protected List<SixInfoItem> rows;
	
	public SixInfoSectionAdapter(Context context, String dateField) {
		super(context);
		this.dateField = dateField;
		this.textColor = context.getResources().getColor(R.color.black);
		this.textSize = StringUtils.pxToSp(StringUtils.getDimension(R.dimen.font_smaller));
	}
	
	@Override
	protected void bindRow(int position, View view) {
		// -1 marks a header entry, whose view is the TextView created in getView.
		if (getPosition(position) == -1) {
			((TextView) view).setTextSize(textSize);
			((TextView) view).setTextColor(textColor);
			((TextView) view).setEnabled(false);
			((TextView) view).setClickable(false);
			((TextView) view).setFocusable(false);
			((TextView) view).setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			((TextView) view).setPadding(5, 0, ((TextView) view).getPaddingRight(), 0);
			((TextView) view).setText(rows.get(position).text);
		} else {
			super.bindRow(position, view);
		}
	}
	
	/**
	 * 需要在调用super.setData之前设置dateField
	 */
	@Override
	public void setData(TablePacket r, List<Integer> fieldIndexes) {
		super.setData(r, fieldIndexes);
		if (r != null) {
			rows = new ArrayList<SixInfoItem>();
			String prevDate = null;
			// Only consecutive rows are grouped. Dates A, A, B, A give header A, 0, 1, header B,
			// 2, header A, 3, so one date can head more than one group.
			for (int i = 0; i < r.getRowCount(); i++) {
				r.setIndex(i);
				String date = r.getString(dateField);
				// The first row always opens a header.
				if (prevDate == null) {
					rows.add(new SixInfoItem(this,date, -1));
					rows.add(new SixInfoItem(this,date, i));
				} else if (prevDate.equals(date)) {
					rows.add(new SixInfoItem(this,prevDate, i));
				} else {
					rows.add(new SixInfoItem(this,date, -1));
					rows.add(new SixInfoItem(this,date, i));
				}
				prevDate = date;
			}
		} else {
			rows = null;
		}
	}

	@Override
	public final int getPosition(int position) {
		return rows.get(position).position;
	}

	@Override
	public int getCount() {
		// Counts header entries as well as data rows.
		return rows == null ? 0 : rows.size();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// A fresh view is built on every call, so a recycled convertView of the other kind is
		// never rebound.
		if (getPosition(position) == -1) {
			view = new TextView(context);
			view.setBackgroundResource(R.drawable.zixun_datebar);
		} else {
			view = View.inflate(context, R.layout.trade_sixinfo_list_item, null);
		}
		bindRow(position, view);
		return view;
	}
}
