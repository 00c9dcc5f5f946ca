/*
 * Shows a single MarginXQHQPage in the shared tab layout with the tab strip hidden. Create binds
 * the page to this activity and sets a one-page adapter on the pager, and each resume goes back to
 * that page.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.trade.bus.margin.MarginXQHQPage;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

public class MarginXQHQActivity extends TradeAbstractActivity {
	TabViewPager pager;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.underline_tab_layout);
		super.onWellebexCreate(savedInstanceState);
		// The tab strip is hidden because the adapter holds only one page.
		findViewById(R.id.tab_view).setVisibility(View.GONE);
		
		pager = (TabViewPager) findViewById(R.id.tab_pager);
		List<TabPage> views = new ArrayList<TabPage>();
		TabPage page = new MarginXQHQPage(this);
		page.bindActivity(this);
		views.add(page);
		TabPagerAdapter adapter = new TabPagerAdapter(views);
		pager.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// pager is set in create, and 0 is the only valid index.
		pager.setCurrentItem(0, false);
	}

}
