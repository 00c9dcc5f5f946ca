/*
 * Hosts the buy-to-return-securities page in a tab pager with only one page. The tab view is
 * hidden but still bound to the pager. The layout is set before the base create, the page gets
 * this activity before the adapter is built, and each resume selects page 0.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.trade.bus.margin.MarginMQHQPage;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabView;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 融资融券 -买券还券
 * 
 */
public class MarginMQHQActivity extends TradeAbstractActivity {
	TabViewPager tabPager;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.underline_tab_layout);
		super.onWellebexCreate(savedInstanceState);

		TabView tabView = (TabView) findViewById(R.id.tab_view);
		// The tab view is hidden before being bound, so the binding works while nothing shows.
		tabView.setVisibility(View.GONE);
		tabPager = (TabViewPager) findViewById(R.id.tab_pager);
		// Binding links the pager and the hidden tab view, even though the tab view is hidden.
		tabPager.bindTabView(tabView);
		List pages = new ArrayList();

		TabPage page = new MarginMQHQPage(this);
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
