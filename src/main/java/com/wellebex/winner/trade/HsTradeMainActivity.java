/*
 * Hosts a tab pager for the trade business chosen by the activity id. It implements TabContext so
 * pages can switch tabs by action name. onWellebexCreate builds pages and titles from the
 * TabPageProvider and picks the starting tab; a stock_key extra opens that tab with the stock's
 * product name as stock_code. onResume sets the title from the intent's type extra or the current
 * account's trade type.
 */
package com.wellebex.winner.trade;

import android.os.Bundle;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.TradeFactory;
import com.wellebex.winner.trade.tabs.TabPageProvider;
import com.wellebex.winner.views.tab.TabContext;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabView;
import com.wellebex.winner.views.tab.TabViewPager;

import java.io.Serializable;
import java.util.List;

public class HsTradeMainActivity extends TradeAbstractActivity implements
		TabContext {
	TabView tabView;
	private TabViewPager tabPager;
	private TabPageProvider tabProvider;
	private int currentIndex = -1;

	@Override
	public final void openTab(String action, Bundle bundle) {
		if (tabProvider != null) {
			// An action the provider does not know gives -1 and leaves the current tab unchanged.
			int index = tabProvider.findTabIndex(action);
			if (index != -1) {
				tabPager.showPage(index,bundle);
				currentIndex = index;
				tabView.selectTab(currentIndex);
			}
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.underline_tab_layout);
		tabProvider = TradeFactory.createTradeBusiness(getActivityId());
		tabView = (TabView) findViewById(R.id.tab_view);
		tabPager = (TabViewPager) findViewById(R.id.tab_pager);
		if (tabProvider != null) {
			List<TabPage> pages = tabProvider.createTabPages(this, this);
			List<String> titles = tabProvider.getTabTitles();
			tabView.setTitles(titles);
			TabPagerAdapter pagerAdapter = new TabPagerAdapter(pages);
			tabPager.setAdapter(pagerAdapter);
		}
		tabPager.bindTabView(tabView);
		// The start tab is chosen in order of preference: an index already chosen, the intent's
		// index extra, then the pager's current item.
		if (currentIndex == -1) {
			currentIndex = getIntent().getIntExtra("index", -1);
		}
		if (currentIndex == -1) {
			currentIndex = tabPager.getCurrentItem();
		}
		Serializable stockKey = getIntent().getSerializableExtra("stock_key"); 
		if (stockKey != null) { 
			StockPosition stockPosition = (StockPosition)stockKey;
			Bundle b = new Bundle();
			b.putString("stock_code", stockPosition.getProductName());
			// Removing the extra means the stock is applied once for this intent.
			getIntent().removeExtra("stock_key"); 
              tabPager.showPage(currentIndex,b); 
		} else { 
			tabPager.setCurrentItem(currentIndex);
		}
		tabView.selectTab(currentIndex);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (WinnerApplication.getInstance().getAccountStore().hasCurrentAccount()) {
			int typeNo = getIntent().getIntExtra("type", -1);
			 if (currentIndex == -1) {
				 currentIndex = getIntent().getIntExtra("index", -1);
			 }
			 // Without a type extra, the current account's trade type decides the title.
			 if (typeNo == -1) {
				 typeNo = ( WinnerApplication.getInstance().getAccountStore()
						.getCurrentAccount().getAccountInfo().getTradeType());
			 }
			// Only types 1, 3 and 4 change the title; any other value keeps the existing one.
			switch (typeNo) {
			case 1:
				setCustomeTitle("普通交易");
				break;
			case 3:
				setCustomeTitle("融资融券");
				break;
			case 4:
				setCustomeTitle("股票期权");
				break;
			}
		}
	}
}
