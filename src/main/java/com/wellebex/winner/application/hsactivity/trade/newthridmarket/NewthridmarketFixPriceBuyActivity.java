/*
 * Hosts one NewthridmarketFixPricePage in a tab pager with the tab strip hidden. The StockPosition
 * under "stock_key" in the launching intent is copied into the page's arguments, and each resume
 * returns the pager to that single page.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.trade.bus.geguqiquan.NewthridmarketFixPricePage;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

public class NewthridmarketFixPriceBuyActivity extends TradeAbstractActivity {

	TabViewPager viewPager;
	
	@Override
	public void onWellebexCreate(Bundle bundle) {

		// The layout is set before super so that the tab views looked up below exist.
		setContentView(R.layout.underline_tab_layout);
		super.onWellebexCreate(bundle);
		findViewById(R.id.tab_view).setVisibility(View.GONE);
		viewPager = (TabViewPager) findViewById(R.id.tab_pager);
		List list = new ArrayList();

		NewthridmarketFixPricePage newthridfixprice = new NewthridmarketFixPricePage(this);
		Bundle initbundle = new Bundle();
		// A missing extra passes null to the page; an extra of another type fails at this cast.
		initbundle.putSerializable("stock_key", (StockPosition) getIntent().getSerializableExtra("stock_key"));
		newthridfixprice.setArguments(initbundle);
		newthridfixprice.setActivity(this);
		list.add(newthridfixprice);

		TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(list);
		viewPager.setAdapter(tabPagerAdapter);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		viewPager.setCurrentItem(0, false);
	}
}
