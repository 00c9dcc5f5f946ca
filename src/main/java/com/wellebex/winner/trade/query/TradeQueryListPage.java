/*
 * Tab page that lists KeyValue entries taken from a TradeRecordProvider; tapping an entry opens
 * the function named by its key through QueryItemClickListener. initView inflates the layout and
 * wires the click listener, and loadItems then fills the list, so initView must run first or
 * listView is still null.
 */
package com.wellebex.winner.trade.query;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.trade.model.KeyValue;
import com.wellebex.winner.views.tab.TabContext;
import com.wellebex.winner.views.tab.TabPage;

import java.util.List;

public class TradeQueryListPage extends TabPage {
	private AdapterView.OnItemClickListener itemClickListener = new QueryItemClickListener(this);
	private ListView listView;
	private TradeRecordProvider provider;
	/**
	 * Package-visible so the click listener can map a tapped position back to its entry. loadItems
	 * keeps the old list when no provider is set.
	 */
	List<KeyValue> items;

	public TradeQueryListPage(Context context) {
		super(context);
	}

	public TradeQueryListPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setProvider(TradeRecordProvider provider) {
		this.provider = provider;
	}

	/**
	 * The tab host that openFunction switches through; pages built without one get it here.
	 */
	public final void setTabContext(TabContext tabContext) {
		this.tabContext = tabContext;
	}

	@Override
	public final void initView() {
		inflate(getContext(), R.layout.trade_query_listview, this);
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(this.itemClickListener);
	}

	@Override
	protected final void loadItems() {
		if (provider != null) {
			items = provider.getRecords();
		}
		TradeQueryAdapter adapter = new TradeQueryAdapter(getContext());
		adapter.setItems(this.items);
		listView.setAdapter(adapter);
	}
}
