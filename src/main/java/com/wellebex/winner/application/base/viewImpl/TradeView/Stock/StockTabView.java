/*
 * Trade tab container that pairs a ScrollMenuBar with a ViewPager over six pages: buy, sell,
 * withdraw, positions, a query list and an "other" list. initViews puts each page's view into the
 * TabPagerAdapter list and the page itself into pageViews at the same index, so one tab index
 * addresses both. onResume sets the title from the account's trade type and resumes only the
 * selected page, while onPause pauses every page.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeAbstractView;
import com.wellebex.winner.application.hsactivity.info.item.ScrollMenuBar;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.application.menu.bar.TitleBarManager;

import java.util.ArrayList;
import java.util.List;

public class StockTabView extends TradeAbstractView {

	ViewPager viewPager;
	List<BasePage> pageViews;
	ScrollMenuBar menuBar;
	/**
	 * -1 means no page is selected yet; onResume replaces it with the "index" argument or with 0.
	 */
	int currentIndex = -1;

	public StockTabView(Context ctx, String menuCode, Bundle arguments) {
		super(ctx, menuCode, arguments);
		initViews();
	}

	@SuppressLint({ "InflateParams", "ResourceAsColor" })
	@Override
	public final void initViews() {
		contentView = (ViewGroup) inflater
				.inflate(R.layout.stock_tab_activity, null);

		super.initViews();

		menuBar = (ScrollMenuBar) findView(R.id.top_bar);
		viewPager = (ViewPager) findView(R.id.viewpage);
		viewPager.setOnPageChangeListener(new StockTabPageChangeListener(this));

		// These six labels line up, in order, with the six pages added below.
		menuBar.setItemsArray(new String[] { "买入", "卖出", "撤单", "持仓", "查询", "更多" });

		menuBar.setMenuListener(new StockTabSelectListener(this));

		pageViews = new ArrayList<BasePage>();
		List<View> views = new ArrayList<View>();

		StockBuyView buyView = new StockBuyView(context, "1-21-4-1", new Bundle());
		views.add(buyView.getView());
		pageViews.add(buyView);

		StockSellView sellView = new StockSellView(context, "1-21-4-2", new Bundle());
		views.add(sellView.getView());
		pageViews.add(sellView);

		STWithrawView withdrawView = new STWithrawView(context, "1-21-4-5", new Bundle());
		views.add(withdrawView.getView());
		pageViews.add(withdrawView);

		STChiCangView positionView = new STChiCangView(context, "1-21-4-6", new Bundle());
		views.add(positionView.getView());
		pageViews.add(positionView);

		Bundle queryArgs = new Bundle();
		queryArgs.putString("type", "query");
		// Both list pages get the same "stock_query" menu code, and only the "type" argument makes
		// them differ.
		StockOtherFunctionView queryView = new StockOtherFunctionView(context, "stock_query", queryArgs);
		views.add(queryView.getView());
		pageViews.add(queryView);

		Bundle otherArgs = new Bundle();
		otherArgs.putString("type", "other");
		StockOtherFunctionView otherView = new StockOtherFunctionView(context, "stock_query", otherArgs);
		views.add(otherView.getView());
		pageViews.add(otherView);

		final TabPagerAdapter adapter = new TabPagerAdapter();
		adapter.setViews(views);
		viewPager.setAdapter(adapter);
	}

	@Override
	public final void onResume() {
		if (!WinnerApplication.getInstance().getAccountStore().hasCurrentAccount()) {
			return;
		}
		// Trade types other than 1, 3 and 4 leave the title unchanged.
		switch (WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getAccountInfo().getTradeType()) {
		case 1:
			TitleBarManager.getInstance().setTitle("普通交易");
			break;
		case 3:
			TitleBarManager.getInstance().setTitle("融资融券");
			break;
		case 4:
			TitleBarManager.getInstance().setTitle("股票期权");
			break;
		}

		// The index is read from the arguments on every resume, so the pager goes back to that
		// tab, not to the last one swiped to. An index of 6 or more makes pageViews.get throw.
		this.currentIndex = arguments.getInt("index", -1);
		if (this.currentIndex < 0)
			this.currentIndex = 0;

		viewPager.setCurrentItem(this.currentIndex);
		pageViews.get(this.currentIndex).onResume();
	}

	@Override
	public final void onPause() {
		super.onPause();
		// super.onPause runs even without an account, but the child pages are paused only when an
		// account exists.
		if (!WinnerApplication.getInstance().getAccountStore().hasCurrentAccount()) {
			return;
		}
		if (pageViews != null) {
			for (BasePage view : pageViews) {
				view.onPause();
			}
		}
	}
}
