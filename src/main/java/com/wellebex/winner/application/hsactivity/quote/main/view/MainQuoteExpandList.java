/*
 * Expandable quote list used by the main panels. Owners set group titles, group and child field
 * ids, a quote map and a MoreClickCallback through the setters, then call refreshAdapter to draw.
 * The adapter, BlockClickListener and ChildClickListener are each built with this view. The list
 * keeps references to what it is given, not copies.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.protocol.message.quote.DdxQueryMain;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.client.StockPosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainQuoteExpandList extends LinearLayout {

	private CustomExpandableListView expandList;

	private QuoteExpandAdapter expandAdapter;
	
	protected byte[] fieldIds;
	
	protected byte[] childFieldIds;

	QuoteView dataSource;
	
	List<SecurityKey> quoteList;

	List<String> groupTitles;

	/**
	 * Static and public, so one value is shared by every instance.
	 */
	static public DdxQueryMain queryMain;

	Map<String, DdxQuery> quoteMap = new HashMap<String, DdxQuery>();
	
	
	Context context;

	private boolean expandOnRefresh = true;

	public MainQuoteExpandList(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public MainQuoteExpandList(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	List<TextView> labels = new ArrayList<TextView>();
	List<StockPosition> rows = new ArrayList<StockPosition>();

	View.OnClickListener clickListener = new BlockClickListener(this);
	ExpandableListView.OnChildClickListener childClickListener = new ChildClickListener(
			this);

	private void initView() {
		LayoutInflater.from(context).inflate(
				R.layout.main_quote_expand_list, this);

		expandList = (CustomExpandableListView) findViewById(R.id.expand_list);
		expandList.setOnChildClickListener(childClickListener);
	}

	public final void refreshAdapter() {
		// The first call builds the adapter from this view and attaches it; later calls only
		// notify the existing adapter of changes.
		if (expandAdapter == null) {
			expandAdapter = new QuoteExpandAdapter(this);
			expandList.setAdapter(expandAdapter);
		} else {
			expandAdapter.notifyDataSetChanged();
		}

		// Unless disableAutoExpand was called, every group is reopened on each refresh, including
		// groups the user collapsed.
		if (expandOnRefresh) {
			for (int i = 0; i < expandAdapter.getGroupCount(); i++) {
				expandList.expandGroup(i);
			}
		}
	}

	public final void setDataSource(QuoteView dataSource, List<SecurityKey> keys) {
		this.dataSource = dataSource;
		this.quoteList = keys;
	}

	MoreClickCallback dataListener;

	public final void setDataListener(MoreClickCallback dataListener) {
		this.dataListener = dataListener;
	}

	public final void setGroupTitles(List<String> groupTitles) {
		this.groupTitles = groupTitles;
	}

	public final void setQuoteMap(Map<String, DdxQuery> quoteMap) {
		// Stores the caller's map itself, so the caller's later changes are seen on the next
		// refreshAdapter.
		this.quoteMap = quoteMap;
	}

	public final void setFieldIds(byte[] fieldIds) {
		this.fieldIds = fieldIds;
	}

	/**
	 * One-way: nothing in this class turns auto-expand back on.
	 */
	public final void disableAutoExpand() {
		this.expandOnRefresh = false;
	}

	public final void setChildFieldIds(byte[] childFieldIds) {
		this.childFieldIds = childFieldIds;
	}
	
}
