/*
 * Supplies an ExpandableListView with one group per sub-service of the market at marketIndex, and
 * one child per record of that group's NewsListRequest. Groups are re-read from the market list on
 * each call, so changes to that list show after a notify. Children come from the shared request
 * map, which callers fill as groups load. A NewsListRequest is a cursor, so getChild and
 * getChildView move it to the requested position before reading.
 */
package com.wellebex.winner.application.hsactivity.info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.wellebex.info.request.NewsListRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.info.item.ExpandInfoTitleView;
import com.wellebex.winner.application.hsactivity.info.model.InfoServiceEntry;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Groups are the services below the selected market; a group's children are the news of the
 * list loaded for it (kept in the request map under the group's position).
 */
public class InfoExpandPageAdapter extends BaseExpandableListAdapter {
	private final ArrayList<InfoServiceEntry> markets;
	private final HashMap<Integer, NewsListRequest> requestMap;
	private final Context context;
	private final int marketIndex;

	public InfoExpandPageAdapter(ArrayList<InfoServiceEntry> markets,
			HashMap<Integer, NewsListRequest> requestMap, Context context, int marketIndex) {
		this.markets = markets;
		this.requestMap = requestMap;
		this.context = context;
		this.marketIndex = marketIndex;
	}

	public final HashMap<Integer, NewsListRequest> getRequestMap() {
		return requestMap;
	}

	/**
	 * A null market list, a null market or an out-of-range index gives an empty list, so
	 * getGroupCount returns 0 instead of failing.
	 */
	private ArrayList<InfoServiceEntry> groups() {
		if (markets == null || marketIndex < 0 || marketIndex >= markets.size()
				|| markets.get(marketIndex) == null) {
			return new ArrayList<InfoServiceEntry>();
		}
		return markets.get(marketIndex).getChildren();
	}

	@Override
	public final int getGroupCount() {
		return groups().size();
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		// A group whose news has not arrived yet has no children.
		NewsListRequest news = requestMap.get(groupPosition);
		return news == null ? 0 : news.getRecordCount();
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return groups().get(groupPosition);
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		// Returns the whole request positioned on the child, not a single record; the next call
		// for another child moves the same cursor.
		NewsListRequest news = requestMap.get(groupPosition);
		if (news != null) {
			news.setPosition(childPosition);
		}
		return news;
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		View view = convertView;
		// A recycled news row cannot serve as a group header, so a fresh group layout is inflated
		// for it.
		if (view == null || view instanceof ExpandInfoTitleView) {
			view = LayoutInflater.from(context).inflate(R.layout.info_expand_group_view, null);
		}
		((TextView) view.findViewById(R.id.title)).setText(groups().get(groupPosition).getTitle());
		return view;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		ExpandInfoTitleView itemView = convertView instanceof ExpandInfoTitleView
				? (ExpandInfoTitleView) convertView : new ExpandInfoTitleView(context);
		// Without a request for this group, the row keeps whatever text a recycled view had.
		NewsListRequest news = requestMap.get(groupPosition);
		if (news != null) {
			news.setPosition(childPosition);
			itemView.setTitle(news.getTitle());
			itemView.setBody(news.getSendDate() + "  " + news.getSendTime());
		}
		return itemView;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
