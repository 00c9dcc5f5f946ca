/*
 * Supplies the six tabs of a trading screen: their titles, their pages and the index to open for a
 * function code. findTabIndex maps codes to positions 0 to 5, which line up with the order of
 * getTabTitles and createTabPages, so all three must change together.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import android.app.Activity;

import com.wellebex.winner.crash.TradeFactory;
import com.wellebex.winner.trade.query.TradeQueryListPage;
import com.wellebex.winner.trade.tabs.TabPageProvider;
import com.wellebex.winner.views.tab.TabContext;
import com.wellebex.winner.views.tab.TabPage;

import java.util.ArrayList;
import java.util.List;

public final class HKTabPageFactory implements TabPageProvider {

	@Override
	public int findTabIndex(String function) {
		// Any unlisted code, like "1-21-4-1", gives index 0, the first tab; a null function throws
		// on equals.
		int tabIndex = 0;
		if (function.equals("1-21-4-1")) {
			tabIndex = 0;
		} else if (function.equals("1-21-4-2")) {
			tabIndex = 1;
		} else if (function.equals("1-21-4-5")) {
			tabIndex = 2;
		} else if (function.equals("1-21-4-6")) {
			tabIndex = 3;
		} else if (function.equals("general_stock_query")) {
			tabIndex = 4;
		} else if (function.equals("general_stock_other")) {
			tabIndex = 5;
		}
		return tabIndex;
	}

	@Override
	public List<String> getTabTitles() {
		List<String> titles = new ArrayList<String>();
		titles.add("买入");
		titles.add("卖出");
		titles.add("撤单");
		titles.add("持仓");
		titles.add("查询");
		titles.add("更多");
		return titles;
	}

	@Override
	public List<TabPage> createTabPages(Activity context, TabContext tabContext) {
		List<TabPage> pages = new ArrayList<TabPage>();
		HKStockBuyPage buyPage = new HKStockBuyPage(context, tabContext); // 买入
		// setActivity is called on the buy and sell pages only; the other pages get just the
		// context and tab context.
		buyPage.setActivity(context);
		pages.add(buyPage);

		HKStockSellPage sellPage = new HKStockSellPage(context, tabContext);// 卖出
		sellPage.setActivity(context);
		pages.add(sellPage);

		pages.add(new HKTradeWithdrawPage(context, tabContext));

		pages.add(new HKHoldPage(context, tabContext));

		// The last two tabs share TradeQueryListPage and differ only in the query provider name
		// passed to TradeFactory.
		TradeQueryListPage query = new TradeQueryListPage(context);/* 查 */
		query.setProvider(TradeFactory
				.createStockQuery("general_hugangtong_query"));
		query.setTabContext(tabContext);
		pages.add(query);
		
		query = new TradeQueryListPage(context);
		query.setProvider(TradeFactory
				.createStockQuery("general_hugangtong_trade")); 
		query.setTabContext(tabContext);
		pages.add(query);

		return pages;
	}
}
