/*
 * Combines four header labels with a pull-to-refresh list that shows a TitleListAdapter. The
 * layout is inflated once in each constructor, with pulling off until setRefreshListener turns
 * both directions on; disablePullToRefresh turns it off again. setAdapter copies the header labels
 * from the adapter's columns and passes on any callback set earlier, while setCallback forwards to
 * an adapter already present, so the two may be called in either order.
 */
package com.wellebex.winner.trade.views.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.wellebex.stockwinner.hazq.R;

public class TitleListView extends LinearLayout {

	private PullToRefreshListView listView;

	private TitleListAdapter adapter;
	private TextView titleView1;
	private TextView titleView2;
	private TextView titleView3;
	private TextView titleView4;
	private ItemActionListener callback;

	public TitleListView(Context context) {
		super(context);
		initView();
	}

	public TitleListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}


	/**
	 * Joins two labels with a slash and a line break, or returns whichever one is non-null, or
	 * null: "Bid" and "Ask" give "Bid/\nAsk", and only "Ask" gives "Ask".
	 */
	private static String joinTitles(String title1, String title2) {

		String title = null;

		if (title1 != null) {
			title = title1;

		}
		if (title2 != null) {
			if (title != null)
				title += "/\n" + title2;
			else
				title = title2;
		}

		return title;
	}

	private void initView() {
		inflate(getContext(), R.layout.title_listview, this);
		titleView1 = (TextView) findViewById(R.id.trade_list_title_1);
		titleView2 = (TextView) findViewById(R.id.trade_list_title_2);
		titleView3 = (TextView) findViewById(R.id.trade_list_title_3);
		titleView4 = (TextView) findViewById(R.id.trade_list_title_4);
		listView = (PullToRefreshListView) findViewById(R.id.trade_list);
		
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
	}

	public final PullToRefreshListView getListView() {
		return listView;
	}
	
	/**
	 * Turns on both pull directions and sets the footer labels and header labels before attaching
	 * the listener.
	 */
	public final void setRefreshListener(PullToRefreshBase.OnRefreshListener2<ListView> _invokeListener){
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		// The (false, true) proxy is the bottom loader used for loading more; the (true, false)
		// proxy is the top one used for refreshing.
		listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
		listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
		listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
		listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
		listView.setOnRefreshListener(_invokeListener);
	}

	public final void setCallback(final ItemActionListener callback) {
		this.callback = callback;
		if (adapter != null)
			adapter.setCallback(callback);
	}

	public final void setAdapter(final TitleListAdapter adapter) {
		this.adapter = adapter;
		if (this.adapter != null) {
			updateTitles(this.adapter);
			listView.setAdapter(this.adapter);
			// Lets a callback given before the adapter reach it now.
			if (callback != null)
				this.adapter.setCallback(callback);
		}
	}

	/**
	 * 更新标题
	 */
	public final void updateTitles(TitleListAdapter adapter) {

		String title1 = null;
		String title2 = null;
		String title3 = null;
		String title4 = null;

		// Title n joins columns 2n-1 and 2n, matching the two cells each row column shows.
		TitleColumns columns = adapter.getColumns();
		// With no columns the header views stay as inflated.
		if (columns != null) {
			title1 = joinTitles(columns.getColumn1(), columns.getColumn2());
			title2 = joinTitles(columns.getColumn3(), columns.getColumn4());
			title3 = joinTitles(columns.getColumn5(), columns.getColumn6());
			title4 = joinTitles(columns.getColumn7(), columns.getColumn8());

			// Both dividers are shown whenever columns exist, even if some titles end up hidden.
			findViewById(R.id.div_line).setVisibility(View.VISIBLE);
			findViewById(R.id.div_line2).setVisibility(View.VISIBLE);
			// A null title hides its view; a non-null title only sets the text and leaves
			// visibility as it is.
			if (title1 == null) {
				titleView1.setVisibility(View.GONE);
			} else {
				titleView1.setText(title1);
			}
			if (title2 == null) {
				titleView2.setVisibility(View.GONE);
			} else {
				titleView2.setText(title2);
			}
			if (title3 == null) {
				titleView3.setVisibility(View.GONE);
			} else {
				titleView3.setText(title3);
			}
			if (title4 == null) {
				titleView4.setVisibility(View.GONE);
			} else {
				titleView4.setText(title4);
			}
		}
	}

	public final void disablePullToRefresh(){
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
	}

}
