/*
 * A tab host for the buy and sell pages. A TabPageProvider, chosen by activity id through
 * TradeFactory, builds the pages and their titles. A StockPosition passed under "stock_key" is
 * given to the starting tab as arguments, and switchToTab lets other code move to a tab by its
 * name with new arguments.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.os.Bundle;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.trade.menu.TradeFunctionItem;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.TradeFactory;
import com.wellebex.winner.trade.tabs.TabPageProvider;
import com.wellebex.winner.views.tab.TabContext;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabViewPager;
import com.wellebex.winner.views.tab.UnderlineTabView;

import java.util.List;

/**
 * 委托买入卖出tab
 * 
 */
public class HKStockTabActivity extends TradeAbstractActivity implements
		TabContext {

	// 当前编号
	private int currentIndex = 0;
	// 标签头
	private UnderlineTabView tabView;
	// 标签内容工厂类
	private TabPageProvider tabFactory;
	// 滑动窗口
	private TabViewPager tabPager;

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public CharSequence getCustomeTitle() {
		// Uses the caption of the item named "1-21-39" among the general/main_function children;
		// when there is no such item, the app name is used.
		for (TradeFunctionItem item : WinnerApplication.getInstance().getQuoteManager().getChildItems("general", "main_function")) {
			if (item.getName().equals("1-21-39")) {
				return item.getCaption();
			}
		}
		return WinnerApplication.getInstance().getResources().getString(R.string.app_name);
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// Here super runs before setContentView, the reverse of the other screens in this package.
		super.onWellebexCreate(bundle);

		setContentView(R.layout.underline_tab_layout);

		// This local value picks the starting tab (default 0); the field currentIndex is set only
		// in switchToTab.
		int currentIndex = getIntent().getIntExtra("index", 0);
		tabFactory = TradeFactory.createTradeBusiness(this.getActivityId());
		tabView = (UnderlineTabView) findViewById(R.id.tab_view);
		tabPager = (TabViewPager) findViewById(R.id.tab_pager);

		if (tabFactory != null) {
			List<TabPage> tabPages = tabFactory.createTabPages(this, this);

			// 如果是从另一个页面跳转过来的，这里传递股票信息
			StockPosition stock = (StockPosition) getIntent().getSerializableExtra(
					"stock_key");
			if (stock != null) {
				// The stock goes to the tab at the starting index; an index past the last page
				// makes get throw IndexOutOfBoundsException.
				TabPage buyOrSellTab = tabPages.get(currentIndex);
				Bundle buyOrSellTabArgs = new Bundle();
				buyOrSellTabArgs.putSerializable("stock_key", stock);

				buyOrSellTab.setArguments(buyOrSellTabArgs);
				buyOrSellTab.setArguments(buyOrSellTabArgs);
			}

			List<String> tabTitles = tabFactory.getTabTitles();

			tabView.setTitles(tabTitles);

			TabPagerAdapter adapter = new TabPagerAdapter(tabPages);
			tabPager.setAdapter(adapter);
		}

		// Binding and selection run even when tabFactory is null, in which case the pager has no
		// adapter.
		tabPager.bindTabView(tabView);
		tabPager.setCurrentItem(currentIndex);
		tabView.selectTab(currentIndex);
	}

	@Override
	public final void switchToTab(String position, Bundle args) {
		if (tabFactory != null) {
			// findTabIndex returns -1 for an unknown name, and then nothing changes.
			int pos = tabFactory.findTabIndex(position);
			if (pos != -1) {
				this.currentIndex = pos;
				// The new arguments are passed with the page shown, and the header selection then
				// follows.
				tabPager.showPage(pos, args);
				tabView.selectTab(pos);
			}
		}
	}

}
