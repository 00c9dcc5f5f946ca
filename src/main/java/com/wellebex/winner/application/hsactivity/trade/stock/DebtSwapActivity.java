/*
 * Puts a single DebtSwapPage inside a tab pager and hides the tab strip above it. The page gets
 * this activity both through its constructor and through setActivity.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.trade.bus.stock.DebtSwapPage;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabView;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

public class DebtSwapActivity extends TradeAbstractActivity
{
	TabViewPager tabPager;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState)
	{
		// The layout is set before super, like the other trade screens here.
		setContentView(R.layout.underline_tab_layout);
		super.onWellebexCreate(savedInstanceState);

		TabView tabView = (TabView) findViewById(R.id.tab_view);
		// Hidden because the adapter holds only one page.
		tabView.setVisibility(View.GONE);
		tabPager = (TabViewPager) findViewById(R.id.tab_pager);
		tabPager.bindTabView(tabView);
		List<TabPage> tabPages = new ArrayList<TabPage>();
		TabPage page = new DebtSwapPage(this);
		page.setActivity(this);
		tabPages.add(page);
		TabPagerAdapter pagerAdapter = new TabPagerAdapter(tabPages);
		tabPager.setAdapter(pagerAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returns to the first and only page on every resume, without scroll animation.
		tabPager.setCurrentItem(0,false);
	}
}
