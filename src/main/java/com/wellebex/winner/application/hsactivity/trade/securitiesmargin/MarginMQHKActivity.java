/*
 * Hosts the sell-to-repay trade page inside a tab pager with only one page and the tab strip
 * hidden. The layout is set before the base create, the page is given this activity, and the pager
 * is reset to the first page on every resume.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.trade.bus.margin.MarginMQHKPage;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 融资融券－卖券还款
 * 
 */
public class MarginMQHKActivity extends TradeAbstractActivity {
	TabViewPager tabPager;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.underline_tab_layout);
		super.onWellebexCreate(savedInstanceState);
		// With only one page, the tab strip would have nothing to switch, so it is hidden.
		findViewById(R.id.tab_view).setVisibility(View.GONE);

		tabPager = (TabViewPager) findViewById(R.id.tab_pager);
		List pages = new ArrayList();
		TabPage page = new MarginMQHKPage(this);
		// The page needs the activity, so it is attached before the adapter is built.
		page.setActivity(this);
		pages.add(page);
		TabPagerAdapter adapter = new TabPagerAdapter(pages);
		tabPager.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page 0 is selected without animation on each resume, so the only page is always shown.
		tabPager.setCurrentItem(0, false);
	}
}
