/*
 * BaseAdapter that shows one row for each entry of FuturesListView.stockNames, inflating
 * futures_list_item and putting the name into its futures_name text. Item ids are the row
 * positions, and getItem returns the name string.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

/**
 * 
 * 类名称：FuturesListAdapter
 * 类描述：期货列表适配器
 *
 */
final class FuturesListAdapter extends BaseAdapter {
	/** 期货的界面 */
	final FuturesListView listView;

	/**
	 * 将期货界面与适配器进行关联
	 * @param view 期货的界面
	 */
	FuturesListAdapter(FuturesListView view) {
		this.listView = view;
	}

	/**
	 * 返回期货数量
	 */
	@Override
	public final int getCount() {
		// The count follows stockNames only; the click listener reads stockCodes at the same
		// position, so stockCodes needs at least as many entries.
		return listView.stockNames.length;
	}

	/**
	 * 返回某条期货数据
	 */
	@Override
	public final Object getItem(int position) {
		return listView.stockNames[position];
	}

	/**
	 * 获得某条期货的ID
	 */
	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * 生成某条期货的视图
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// convertView is replaced by a freshly inflated row on every call, with no parent passed
		// to the inflater.
		convertView = LayoutInflater.from(listView.context).inflate(
				R.layout.futures_list_item, null);
		TextView futuresName = (TextView) convertView
				.findViewById(R.id.futures_name);
		futuresName.setText(listView.stockNames[position]);
		return convertView;
	}
}
