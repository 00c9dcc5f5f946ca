/*
 * Trade function menu screen that lists the functions for the current account's business category
 * under this page's title. When the config has tabs, one tab button is made per tab and the first
 * is clicked at setup; without tabs, the tab row is hidden and the whole item list is shown.
 * onDataLoaded loads a category's items into the shared MenuAdapter, caching each list by category
 * name so a repeated selection reuses the earlier lookup.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.items.MenuAdapter;
import com.wellebex.winner.application.menu.MenuConfig;
import com.wellebex.winner.trade.menu.TradeFunctionConfig;
import com.wellebex.winner.trade.menu.TradeFunctionItem;

import java.util.ArrayList;
import java.util.HashMap;

public class TradeMainView extends AbstractTradeTabListView {
	/**
	 * Time of the last accepted swipe, shared by all instances; TradeSwipeListener ignores scrolls
	 * within 500 ms of it.
	 */
	static long lastSwipeTime;
	private MenuAdapter adapter;
	private HashMap<String, ArrayList<TradeFunctionItem>> categoryCache;
	private GestureDetector gestureDetector;
	private AdapterView.OnItemClickListener itemClickListener = new TradeItemClickListener(
			TradeMainView.this);

	GestureDetector.OnGestureListener gestureListener = new TradeSwipeListener(
			TradeMainView.this);
 
	public TradeMainView(Context context, String activityId, Bundle options) {
		super(context, activityId, options);
	}

	private void updateAdapter(ArrayList<TradeFunctionItem> items) {
		adapter.setItems(items);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Precedence is futures, then margin, then option, else general: an account flagged for both
	 * margin and option gives "margin". A current account must exist.
	 */
	static String getAccountType()
	{
		boolean futures = WinnerApplication.getInstance().getAccountStore()
				.getCurrentAccount().isBusinessType2();

		boolean margin = WinnerApplication.getInstance().getAccountStore()
				.getCurrentAccount().isBusinessType3();

		boolean option = WinnerApplication.getInstance().getAccountStore()
				.getCurrentAccount().isBusinessType4();

		return (futures) ? "futures"
				: (margin) ? "margin" : (option) ? "option" : "general";
	}
	
	/**
	 * Set by the swipe listener once a swipe is taken; while true, row taps do not open pages.
	 */
	protected boolean swipeLocked = false;

	@Override
	protected void initViews() {
		contentView = (ViewGroup) inflater.inflate(
				R.layout.winner_trade_main_activity, null);
		super.initViews();
		// With no current account nothing else is built: no adapter, row listener or gesture
		// detector.
		if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount() != null) {

			adapter = new MenuAdapter(context);
			setListAdapter(adapter);
			setListItemClickListener(itemClickListener);

			TradeFunctionConfig _mTFC = WinnerApplication.getInstance().getQuoteManager();
			ArrayList<TradeFunctionItem> tabs = _mTFC.getTabs(
					getAccountType(), this.title);
			if (tabs != null && tabs.size() != 0) {
				for (int i = 0; i < tabs.size(); i++) {

					TradeFunctionItem item = tabs.get(i);
					View btn = createTabButton(item.getCaption(),
							item.getName());
					if (i == 0) {
						// Only the first tab is clicked, making it the initial selection.
						btn.performClick();
					}
				}
			} else {
				hideTabs();
				updateAdapter(_mTFC.getItems(getAccountType(),
						this.title, null));
			}

			// swipe navigation between functions is only enabled in menu mode 2
			if (MenuConfig.menuMode == 2) {
				gestureDetector = new GestureDetector(context, gestureListener);
			}
		}
		
	}
	
	@Override
	protected final void onDataLoaded(Object result) {
		if (result == null)
			return;
		String category = result.toString();

		ArrayList<TradeFunctionItem> items = null;

		// Created lazily on the first category load, with a small initial capacity.
		if (categoryCache == null) {
			categoryCache = new HashMap<String, ArrayList<TradeFunctionItem>>(
					2);
		}

		if (categoryCache.containsKey(category)) {
			items = (ArrayList<TradeFunctionItem>) categoryCache
					.get(category);
		} else {
			// A null result from the config is cached too, since the map accepts null values, so
			// that category is not looked up again.
			items = WinnerApplication.getInstance().getQuoteManager().getItems(
					getAccountType(), this.title, category);
			categoryCache.put(category, items);
		}

		updateAdapter(items);
	}

	protected void openPage(String id, String caption) {
		Intent intent = new Intent();
		intent.putExtra("title", caption);
	}
}
