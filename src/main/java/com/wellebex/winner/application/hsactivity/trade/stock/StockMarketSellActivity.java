/*
 * Hosts the market-price sell page as the single page of a tab pager. The tab bar is hidden
 * because only one page exists, and the pager returns to that page on every resume.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.trade.bus.stock.TradeStockMarketSellPage;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

// 市价委托-卖出
public class StockMarketSellActivity extends TradeAbstractActivity {
	TabViewPager viewPager;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The layout is set before super.onWellebexCreate, and the views are looked up after it.
		setContentView(R.layout.underline_tab_layout);
		
		super.onWellebexCreate(savedInstanceState);
		
		// 隐藏底部的tab
		findViewById(R.id.tab_view).setVisibility(View.GONE);
		
		viewPager = (TabViewPager) findViewById(R.id.tab_pager);
		
		List<TabPage> pages = new ArrayList<TabPage>();
		TabPage enterstPage = new TradeStockMarketSellPage(this);
		// The page receives this activity both in its constructor and through setActivity.
		enterstPage.setActivity(this);
		pages.add(enterstPage);
		TabPagerAdapter pagerAdapter = new TabPagerAdapter(pages);
		viewPager.setAdapter(pagerAdapter);
	}
	
	@Override
	protected void onResume() {
		// After the base resume, the pager is moved back to page 0, so the sell page is the one
		// shown.
		super.onResume();
		// 切回第一个tab

		viewPager.setCurrentItem(0, false);
	}
}
